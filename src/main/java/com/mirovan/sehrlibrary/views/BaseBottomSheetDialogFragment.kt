/*
 * Base for bottom-sheet dialogs that fill a share of the screen height and run a closeDialog hook
 * before every dismissal. Subclasses must assign rootView before onActivityCreated, or the
 * lateinit access throws. The sheet behavior is set up once the view has a parent, and hiding the
 * sheet by dragging also dismisses it, which goes through closeDialog.
 */
package com.mirovan.sehrlibrary.views

import android.os.Bundle
import android.view.View
import com.mirovan.sehrlibrary.R
import com.f2prateek.dart.Dart
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment:BottomSheetDialogFragment() {

    protected lateinit var rootView: View

    // share of the screen height used by the sheet, can be overridden in child
    protected var defautHeightPercent: Double = 0.88

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            Dart.inject(this, arguments)
        }
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // For example, a 2000 px screen at 0.88 gives a sheet height of 1760 px.
        val height = resources.displayMetrics.heightPixels
        // set the height of dialog dynamically
        val pram = rootView.layoutParams
        pram.height = (height.toDouble() * defautHeightPercent).toInt()
        rootView.layoutParams = pram
        // The behavior lives on the parent container, so without a parent there is nothing to
        // configure.
        if (rootView.parent != null) {
            initBottomSheetBehavior(rootView, pram.height)
        }
    }

    override fun dismiss() {
        closeDialog()
        super.dismiss()
    }

    abstract fun closeDialog()


    private fun initBottomSheetBehavior(view: View, maxHeight: Int) {
        // BottomSheetBehavior.from throws if the parent's layout params do not carry a
        // BottomSheetBehavior.
        val behavior = BottomSheetBehavior.from(view.parent as View)
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // A fully hidden sheet counts as a dismissal, so closeDialog runs here too.
                    BottomSheetBehavior.STATE_HIDDEN -> dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        // Peek height equals the full computed height, so the collapsed sheet shows at that size.
        behavior.peekHeight = maxHeight
    }



}
