/*
 * Tracks whether the fragment is visible to the user and tells the registered listener only when
 * that state flips. The resume, pause and hidden-change callbacks each call the superclass first
 * and then recompute visibility, and the last result is cached in visibleNow, which
 * isVisibleToUser returns.
 */
package com.alrelio.lyracss.basecomponent

import androidx.fragment.app.Fragment

interface OnVisibilityChangedListener {
    fun onVisibilityChanged(visible: Boolean)
}

/**
 * A fragment that reports when it becomes visible to the user or stops being so: resumed, not
 * hidden, and its parent fragment (if any) likewise.
 */
open class BaseVisibilityFragment : Fragment(), OnVisibilityChangedListener {

    private var listener: OnVisibilityChangedListener? = null
    private var visibleNow = false

    fun setOnVisibilityChangedListener(l: OnVisibilityChangedListener?) {
        listener = l
    }

    override fun onVisibilityChanged(visible: Boolean) {
    }

    private fun checkVisibility() {
        val parent = parentFragment
        val visible = isResumed && !isHidden && (parent == null || (parent.isResumed && !parent.isHidden))
        // Comparing with the cached value means callbacks that change nothing, such as hiding a
        // fragment that is already paused, do not notify the listener again.
        if (visible != visibleNow) {
            visibleNow = visible
            listener?.onVisibilityChanged(visible)
        }
    }

    fun isVisibleToUser(): Boolean = visibleNow

    override fun onResume() {
        super.onResume()
        checkVisibility()
    }

    override fun onPause() {
        super.onPause()
        checkVisibility()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        checkVisibility()
    }
}
