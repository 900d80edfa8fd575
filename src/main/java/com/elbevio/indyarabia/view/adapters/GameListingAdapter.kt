/*
 * Lists Game entries in RecyclerView rows inflated from game_item, with the nested GameViewHolder
 * holding the image and title views. Each bind loads the large picture and sets the title in the
 * font size from Prefs. It also makes an image tap navigate through the row's NavController, using
 * SettingsFragmentDirections.actionDataFragment with a numeric id and the title.
 */
package com.elbevio.indyarabia.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.models.data.Game
import com.elbevio.indyarabia.models.local.Prefs
import com.elbevio.indyarabia.utils.LoadFontSize
import com.elbevio.indyarabia.view.fragments.SettingsFragmentDirections

class GameListingAdapter(
    private val context: Context,
    private val games: List<Game>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.game_item, parent, false)
        return GameViewHolder(view)
    }

    override fun getItemCount(): Int = games.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val game = games[position]
        val gameHolder = holder as GameViewHolder
        if (game.pictureLarge != null && game.pictureLarge!!.isNotEmpty()) {
            Glide.with(context)
                .load(game.pictureLarge)
                .centerCrop()
                .into(gameHolder.gameImage)
        }
        gameHolder.gameTitle.text = game.title
        val font = Prefs.getInstance(context).getFont()
        // The font!! throws if Prefs returns no font.
        LoadFontSize.setFontSize(font!!, gameHolder.gameTitle)

        // The listener reads the game only when tapped, so a null path or title, or a path whose
        // rest is not an integer, fails at that moment; for example "node/42" becomes 42.
        gameHolder.gameImage.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The node id is taken from the game's "node/<id>" path
                Navigation.findNavController(gameHolder.itemView)
                    .navigate(
                        SettingsFragmentDirections.actionDataFragment(
                            game.path!!.replace("node/", "").trim().toInt(), game.title!!)
                    )
            }

        })
    }

    /**
     * Both views are looked up once per inflated row, so later binds reuse them instead of
     * searching again.
     */
    class GameViewHolder(view : View) : RecyclerView.ViewHolder(view){
        val gameImage : ImageView = view.findViewById(R.id.game_image)
        val gameTitle : TextView = view.findViewById(R.id.game_title)
    }

}
