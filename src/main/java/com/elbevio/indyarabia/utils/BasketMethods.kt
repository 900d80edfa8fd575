/*
 * Copies an Article or Node into a NewsBasket record and passes it to the DAO's addToBasket, or
 * removes one by its nid through deleteFromBasket. Both add overloads share the companion field
 * image, and each resets it before use. Only the Article path shows a right-to-left Snackbar after
 * adding.
 */
package com.elbevio.indyarabia.utils

import android.view.View
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar
import com.elbevio.indyarabia.models.data.Article
import com.elbevio.indyarabia.models.data.NewsBasket
import com.elbevio.indyarabia.models.data.Node
import com.elbevio.indyarabia.models.local.DaoAccess

class BasketMethods {
    companion object {
        /**
         * Shared by both add overloads and kept between calls. Each add resets it to null first,
         * so a previous item's picture never carries over when the current item has none.
         */
        private var image: String? = null
        fun addToBasket(article: Article, newsDao: DaoAccess, view: View) {
            image = null
            // Only the first small picture is kept. A null or empty list leaves image null.
            if (!article.pictureSmall.isNullOrEmpty()) {
                image = article.pictureSmall!!.get(0)
            }
            // A null hasScribble is stored as false.
            val basketArticle = NewsBasket(
                article.nid,
                article.title,
                image,
                article.created,
                article.content,
                article.hasVideo,
                article.authorName,
                article.hasScribble ?: false,
            )
            newsDao.addToBasket(basketArticle)
            val snack =
                Snackbar.make(view, "تمت إضافة هذا المقال إلى سلتك", Snackbar.LENGTH_SHORT)
            // Forces right-to-left layout on the Snackbar so the Arabic message lines up whatever
            // the device's layout direction is.
            ViewCompat.setLayoutDirection(snack.view, ViewCompat.LAYOUT_DIRECTION_RTL)
            snack.show()
        }

        fun removeFromBasket(article: Article, newsDao: DaoAccess) {
            // Throws NullPointerException if the article has no nid.
            newsDao.deleteFromBasket(article.nid!!)
        }

        fun addToBasket(node: Node, newsDao: DaoAccess) {
            image = null
            if (!node.pictureSmall.isNullOrEmpty()) {
                image = node.pictureSmall!!.get(0)
            }
            // Here node.nid is asserted non-null, so a Node without a nid throws before anything
            // reaches the DAO.
            val basketArticle = NewsBasket(
                node.nid!!,
                node.title,
                image,
                node.created,
                node.content,
                node.hasVideo,
                node.authorName,
                node.hasScribble ?: false,
            )
            newsDao.addToBasket(basketArticle)
        }

        fun removeFromBasket(node: Node, newsDao: DaoAccess) {
            newsDao.deleteFromBasket(node.nid!!)
        }
    }
}
