/*
 * Holds the views of one contact row and fills them from a Contact. The three view fields are
 * delegated to the holder itself, so each read calls getValue. getValue finds the view whose id
 * name equals the field's name.
 */
package com.dortano.haoban.app.search.ui.type

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.app.search.vm.PhoneBookSearchVM
import com.dortano.haoban.common.extension.findViewById
import com.dortano.haoban.common.extension.loadClerkAvatar
import com.dortano.haoban.common.ui.drawable.TextDrawable

import kotlin.reflect.KProperty

class ContactVH(v: View) : RecyclerView.ViewHolder(v) {

    /**
     * Each field name must match an id name in the inflated layout. The lookup runs again on every
     * read and is not cached.
     */
    val iv_avatar: ImageView by this
    val tv_name: TextView by this
    val tv_belong: TextView by this

    fun bind(item: PhoneBookSearchVM.Contact) {
        tv_name.text = item.name
        tv_belong.text = item.belong
        iv_avatar.loadClerkAvatar(url = item.image, name = "${item.name ?: ""}",
                color = TextDrawable.Colors(0xFF1FDBDD.toInt(), 0xFF54AFE9.toInt()))
    }

    // Resolves the view whose id name equals the delegated property's name
    private operator fun <T : View> getValue(vh: ContactVH, property: KProperty<*>): T {
        val idRes = vh.itemView.resources.getIdentifier(property.name, "id", vh.itemView.context.packageName)
        return vh.findViewById(idRes)
    }
}
