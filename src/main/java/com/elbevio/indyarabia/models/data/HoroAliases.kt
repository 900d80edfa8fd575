package com.elbevio.indyarabia.models.data

/*
 * Every sign in HoroList has the same (id, name, url) shape as Horo30936, so the other eleven
 * names are aliases of it. Gson sees only Horo30936, since aliases are erased at compile time.
 */
typealias Horo30941 = Horo30936
/**
 * An alias adds no new type, so any change to Horo30936 applies to all twelve signs at once.
 */
typealias Horo30946 = Horo30936
typealias Horo30951 = Horo30936
typealias Horo30956 = Horo30936
typealias Horo30961 = Horo30936
typealias Horo30966 = Horo30936
typealias Horo30971 = Horo30936
typealias Horo30976 = Horo30936
typealias Horo30981 = Horo30936
typealias Horo30986 = Horo30936
typealias Horo30991 = Horo30936
