/*
 * Renders each app entry as an icon above a centered name using Anko-built views, and reports taps
 * on an entry to the listener given to AppType. AppType creates one AppComponent per item view and
 * hands each the same listener. onCreateView builds the view tree and stores the icon and name
 * views in lateinit fields, and bindView later fills them from an App. onCreateView must therefore
 * run before bindView on the same component.
 */
package com.dortano.haoban.workbench.mvvm.view.fragment

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dortano.haoban.common.extension.loadAppIcon
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.extension.centerHorizontal
import com.dortano.haoban.common.ui.adapter.AnkoType
import com.dortano.haoban.common.widget.ForceChildSquareLayout
import com.dortano.haoban.common.widget.anko.IComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

class AppType(private val listener: (app: App) -> Unit) : AnkoType<AppType.App, AppType.AppComponent>() {
    override fun onCreateComponent(parent: ViewGroup): AppComponent = AppComponent(listener)

    class AppComponent(val listener: (app: App) -> Unit) : IComponent<App>() {

        // Both views are assigned only inside onCreateView. Reading them earlier throws
        // UninitializedPropertyAccessException.
        private lateinit var iconView: ImageView
        private lateinit var nameView: TextView

        override fun onCreateView(ui: AnkoContext<Context>): View = with(ui) {
            verticalLayout {
                ankoView({ ForceChildSquareLayout(it) }, theme = 0) {
                    iconView = imageView()
                }.lparams(width = matchParent)

                // The name spans the full width and is centered, so it lines up under the
                // full-width icon container.
                nameView = textView {
                    textSizeDip = 12f
                    centerHorizontal()
                }.lparams(width = matchParent) {
                    topMargin = dip(4)
                }

                // These params are set on the outer vertical layout itself, giving every item a
                // 16dp top gap.
                layoutParams = ViewGroup.MarginLayoutParams(matchParent, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = dip(16)
                }
            }
        }

        override fun bindView(
                data: App, position: Int
        ) {
            // A null logo passes null to loadAppIcon. A non-null string is parsed into a Uri as it
            // is.
            iconView.loadAppIcon(data.logo?.let { Uri.parse(it) })
            nameView.text = data.name
            // The click listener is replaced on each bind so it reports the App now shown, not one
            // bound earlier to this recycled view.
            root.setOnClickListener { listener(data) }
        }

    }

    /**
     * id => 功能ID
     */
    class App(val logo: String?, val name: String, val id: String)

}
