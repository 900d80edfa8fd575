#!/usr/bin/env bash
# Android resource/AAR step of the Maven build (called by maven-antrun-plugin in generate-sources).
#
# In:   $BUILD_DIR/aar/*.aar              every AAR dependency (maven-dependency-plugin:copy-dependencies)
#       $PROJECT_DIR/src/main/{AndroidManifest.xml,res,assets}
# Out:  $BUILD_DIR/classes/...            classes.jar (+ libs/*.jar) of every AAR, unpacked -> on every classpath
#       $BUILD_DIR/generated-sources/r    R.java for the app package and for every library package whose R is used
#       $BUILD_DIR/android/resources.ap_  aapt-compiled resources (resources.arsc + binary XML) for Robolectric
#       $BUILD_DIR/generated-test-resources/robolectric/com/android/tools/test_config.properties
#
# Env: PROJECT_DIR BUILD_DIR ANDROID_PACKAGE AAPT FRAMEWORK_RES JAVA JETIFIER_CP [MIN_SDK] [TARGET_SDK]
set -euo pipefail

: "${PROJECT_DIR:?}" "${BUILD_DIR:?}" "${ANDROID_PACKAGE:?}" "${AAPT:=aapt}" "${FRAMEWORK_RES:?}" "${JAVA:=java}"
MIN_SDK=${MIN_SDK:-21}
TARGET_SDK=${TARGET_SDK:-29}

t0=$(date +%s.%N)
log() { echo "[android-res] $*"; }

[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install -y aapt android-framework-res" >&2; exit 1; }
command -v "$AAPT" >/dev/null || { echo "missing $AAPT: apt-get install -y aapt android-framework-res" >&2; exit 1; }

AAR_IN="$BUILD_DIR/aar"
AAR_JET="$BUILD_DIR/aar-jetified"
EXPLODED="$BUILD_DIR/aars"
CLASSES="$BUILD_DIR/classes"
GEN_R="$BUILD_DIR/generated-sources/r"
OUT="$BUILD_DIR/android"
TEST_CFG_DIR="$BUILD_DIR/generated-test-resources/robolectric/com/android/tools"

rm -rf "$EXPLODED" "$GEN_R" "$OUT" "$AAR_JET"
mkdir -p "$EXPLODED" "$CLASSES" "$GEN_R" "$OUT/assets" "$TEST_CFG_DIR" "$AAR_JET"

shopt -s nullglob
aars=("$AAR_IN"/*.aar)
log "${#aars[@]} AARs"

# 1. Explode every AAR.
for a in "${aars[@]}"; do
  d="$EXPLODED/$(basename "$a" .aar)"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
done

# 2. Jetifier: libraries that still use the old support library (android.support.*) are rewritten to androidx,
#    as Gradle's android.enableJetifier=true does. androidx/material AARs are androidx already: not scanned.
to_jetify=()
for a in "${aars[@]}"; do
  name=$(basename "$a" .aar); d="$EXPLODED/$name"
  case "$name" in androidx.*|com.google.android.material.*) continue ;; esac
  n=0; [ -f "$d/classes.jar" ] && n=$(unzip -p "$d/classes.jar" | grep -a -c 'android/support/' || true)
  if [ "$n" -gt 0 ] || grep -r -q 'android\.support\.' "$d/AndroidManifest.xml" "$d/res" 2>/dev/null; then
    to_jetify+=("$a")
  fi
done
if [ ${#to_jetify[@]} -gt 0 ]; then
  [ -n "${JETIFIER_CP:-}" ] || { echo "JETIFIER_CP not set" >&2; exit 1; }
  log "jetifying: $(for a in "${to_jetify[@]}"; do basename "$a" .aar; done | tr '\n' ' ')"
  "$JAVA" -cp "$JETIFIER_CP" "$PROJECT_DIR/build/Jetify.java" "$AAR_JET" "${to_jetify[@]}"
  for a in "${to_jetify[@]}"; do
    name=$(basename "$a" .aar); rm -rf "${EXPLODED:?}/$name"; mkdir -p "$EXPLODED/$name"
    unzip -q -o "$AAR_JET/$name.aar" -d "$EXPLODED/$name"
  done
fi

# 3. classes.jar and libs/*.jar of every AAR -> target/classes (= on the kotlinc, javac and surefire classpaths).
res_dirs=()
declare -A pkg_of
for a in "${aars[@]}"; do
  name=$(basename "$a" .aar); d="$EXPLODED/$name"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$CLASSES"; fi
  done
  pkg_of[$name]=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_dirs+=("$d/res"); fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$OUT/assets/"; fi
done
# everything lands in one directory: say so if two AARs ship the same entry (the later one wins)
dups=$(for d in "$EXPLODED"/*; do for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -Z1 "$j"; done; done \
       | grep -v -e '/$' -e '^META-INF/MANIFEST.MF$' | sort | uniq -d || true)
[ -z "$dups" ] || log "WARNING: entries shipped by more than one AAR: $(echo "$dups" | head -10 | tr '\n' ' ')"
rm -f "$CLASSES"/META-INF/MANIFEST.MF "$CLASSES"/META-INF/*.SF "$CLASSES"/META-INF/*.RSA "$CLASSES"/META-INF/*.DSA
[ -d "$PROJECT_DIR/src/main/assets" ] && cp -r "$PROJECT_DIR/src/main/assets/." "$OUT/assets/"

# 4. Library R classes: only for AAR packages whose R is actually referenced (by AAR bytecode or by app sources).
all_pkgs=$(printf '%s\n' "${pkg_of[@]}" | sort -u)
used_r=$( { grep -r -a -o -h -E '[A-Za-z0-9_/]+/R\$[a-z]+' "$CLASSES" --include='*.class' 2>/dev/null \
              | sed 's#/R\$.*##; s#/#.#g'
            # ... and library R classes named by the app's own sources (e.g. com.google.android.material.R.attr.x)
            grep -r -o -h -E '\b[a-z][a-z0-9_]*(\.[a-z0-9_]+)+\.R\b' "$PROJECT_DIR"/src/main 2>/dev/null | sed 's#\.R$##'
          } | sort -u || true)
extra=$(comm -12 <(echo "$all_pkgs") <(echo "$used_r") | { grep -v -x -F "$ANDROID_PACKAGE" || true; } | paste -sd: -)
log "R classes for $(echo "$extra" | tr ':' '\n' | grep -c .) library packages"

# 5. aapt v1 knows no 'navigation' resource type (aapt2-only). Stage the app res: res/navigation*/X.xml -> res/xml*/X.xml
#    and @navigation/ -> @xml/ in every XML (NavInflater only needs an XML resource id); R.navigation is re-added below.
APP_RES="$OUT/res-app"
cp -r "$PROJECT_DIR/src/main/res" "$APP_RES"
nav_names=()
for nd in "$APP_RES"/navigation "$APP_RES"/navigation-*; do
  [ -d "$nd" ] || continue
  xd="$APP_RES/xml${nd#"$APP_RES"/navigation}"; mkdir -p "$xd"
  for f in "$nd"/*.xml; do
    [ -e "$xd/$(basename "$f")" ] && { echo "res/xml and res/navigation both have $(basename "$f")" >&2; exit 1; }
    mv "$f" "$xd/"; nav_names+=("$(basename "$f" .xml)")
  done
  rmdir "$nd"
done
if [ ${#nav_names[@]} -gt 0 ]; then
  grep -r -l --include='*.xml' '@navigation/' "$APP_RES" | xargs -r sed -i 's#@navigation/#@xml/#g'
fi

# aapt v1 cannot resolve forward references like app:startDestination="@id/x" when x is only created later
# by an @+id/x: pre-declare every @+id of the app's XML files in a generated values file.
declared=$(grep -r -h -o -E '<item[^>]*type="id"[^>]*name="[A-Za-z0-9_.]+"|<item[^>]*name="[A-Za-z0-9_.]+"[^>]*type="id"' "$APP_RES"/values* 2>/dev/null \
           | sed -E 's/.*name="([^"]+)".*/\1/' | sort -u || true)
plus_ids=$(grep -r -h -o -E '@\+id/[A-Za-z0-9_.]+' --include='*.xml' "$APP_RES" | sed 's#@+id/##' | sort -u || true)
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  comm -23 <(echo "$plus_ids") <(echo "$declared") | grep . | sed 's#.*#    <item type="id" name="&"/>#' || true
  echo '</resources>'; } > "$APP_RES/values/zz_generated_ids.xml"

# The JW Player SDK stand-in (stubs/jwplayer) brings its own res: R for com.longtailvideo.jwplayer.common.
STUB_RES="$PROJECT_DIR/stubs/jwplayer/res"
if [ -d "$STUB_RES" ]; then res_dirs+=("$STUB_RES"); extra="${extra:+$extra:}com.longtailvideo.jwplayer.common"; fi

# 6. aapt (v1): app res first (highest priority), then every AAR res dir as an auto-added overlay.
cp "$PROJECT_DIR/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"
s_args=(-S "$APP_RES")
for r in "${res_dirs[@]}"; do s_args+=(-S "$r"); done
"$AAPT" package -f -m --auto-add-overlay --non-constant-id --no-crunch \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  -M "$OUT/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${s_args[@]}" \
  -A "$OUT/assets" \
  -J "$GEN_R" \
  ${extra:+--extra-packages "$extra"} \
  -F "$OUT/resources.ap_"

# R.navigation.<graph> for app code, aliasing the R.xml ids
if [ ${#nav_names[@]} -gt 0 ]; then
  app_r="$GEN_R/${ANDROID_PACKAGE//.//}/R.java"
  fields=$(for n in $(printf '%s\n' "${nav_names[@]}" | sort -u); do
    v=$(awk -v n="$n" '/public static final class xml /{x=1} x && $0 ~ "public static int "n"=" {sub(/.*=/,""); sub(/;.*/,""); print; exit}' "$app_r")
    echo "        public static int $n=$v;"; done)
  [ "$(tail -n 1 "$app_r")" = "}" ] || { echo "unexpected end of $app_r" >&2; exit 1; }
  { head -n -1 "$app_r"; echo "    public static final class navigation {"; echo "$fields"; echo "    }"; echo "}"; } > "$app_r.tmp"
  mv "$app_r.tmp" "$app_r"
fi

# 7. Tell Robolectric (binary resources mode) where the app's manifest / resources / assets are.
cat > "$TEST_CFG_DIR/test_config.properties" <<EOF
android_merged_manifest=$OUT/AndroidManifest.xml
android_merged_assets=$OUT/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$ANDROID_PACKAGE
EOF

log "done: ${#res_dirs[@]} library res dirs, $(find "$GEN_R" -name R.java | wc -l) R.java, $(awk "BEGIN{printf \"%.1f\", $(date +%s.%N)-$t0}")s"
