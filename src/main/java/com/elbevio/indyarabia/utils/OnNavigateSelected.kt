/*
 * Click listener that opens an article in one of three destinations, chosen from the article's
 * flags.
 */
package com.elbevio.indyarabia.utils

import android.view.View
import androidx.navigation.Navigation
import com.elbevio.indyarabia.models.data.Article
import com.elbevio.indyarabia.view.fragments.SectionFragmentDirections
import com.elbevio.indyarabia.view.fragments.VideosFragmentDirections
import com.elbevio.indyarabia.view.fragments.WebArticleDetailsFragmentDirections

class OnNavigateSelected(val nid: Int, val article: Article) : View.OnClickListener {
    override fun onClick(v: View?) {
        v?.let {
            // Scribble takes precedence over video, so an article with both flags opens the web
            // article details. Null flags count as false, so a plain article goes to the section's
            // article details. A null view does nothing.
            when (article.hasScribble == true) {
                true -> Navigation.findNavController(v).navigate(WebArticleDetailsFragmentDirections.actionWebArticleDetails(nid, article))
                else -> when (article.hasVideo == true) {
                    true -> Navigation.findNavController(v).navigate(VideosFragmentDirections.videoDetailsFragment(nid, article))
                    else -> Navigation.findNavController(v).navigate(SectionFragmentDirections.actionArticleDetails(nid, article))
                }
            }
        }
    }
}
