/*
 * Builds one horizontal row of five equal-width, centered text columns and exposes each column and
 * the row root as fields. Callers must run createView before touching any field, because all of
 * them are lateinit and are assigned only there. After that, callers set each column's text
 * directly through its field.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout.item.details

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.itemTextStyle
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class ItemManagement:AnkoComponent<Context>{
   lateinit var root:View
    lateinit var  scanCodeAuthenticationRateView:TextView
    lateinit var orderTagComplatedRateView:TextView
    lateinit var orderMarkRateView:TextView
    lateinit var orderWxTagComplatedRateView: TextView
    lateinit var orderWxMarkRateView: TextView

   override fun createView(ui: AnkoContext<Context>): View  = with(ui) {
       root=  linearLayout {
           // Height is fixed to the size_60 dimension while width wraps, so the row is as wide as
           // its five size_115 columns together.
           lparams(wrapContent,dimen(R.dimen.size_60))

           // Each column fills the row height and applies itemTextStyle with centered gravity.
           scanCodeAuthenticationRateView =textView(){
               itemTextStyle(Gravity.CENTER)

           }.lparams(dimen(R.dimen.size_115),matchParent){}
           orderTagComplatedRateView=  textView() {
               itemTextStyle(Gravity.CENTER)

           }.lparams(dimen(R.dimen.size_115), matchParent) {}
           orderMarkRateView= textView(){
               itemTextStyle(Gravity.CENTER)

           }.lparams(dimen(R.dimen.size_115),matchParent){}
           orderWxTagComplatedRateView =  textView(){
               itemTextStyle(Gravity.CENTER)

           }.lparams(dimen(R.dimen.size_115),matchParent){}
           orderWxMarkRateView=  textView(){
               itemTextStyle(Gravity.CENTER)

           }.lparams(dimen(R.dimen.size_115),matchParent){}

       }
       // Returns the same linear layout already stored in root.
       root
   }
}
