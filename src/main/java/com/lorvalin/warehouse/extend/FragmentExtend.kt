package com.lorvalin.warehouse.extend

import android.support.v4.app.Fragment
import android.view.View

/** The support library 28 Fragment has no requireView(); the fragments here call it after onCreateView. */
fun Fragment.requireView(): View =
    view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView()")

/** Removes the child pages restored from saved state, so that the pages the fragment holds in its fields are added instead. */
fun Fragment.removeRestoredChildren() {
    // One transaction removes every restored child; commit is asynchronous, so removal lands on a
    // later main-loop pass.
    val restored = childFragmentManager.beginTransaction()
    // With no restored children the transaction is empty and changes nothing.
    childFragmentManager.fragments.forEach { restored.remove(it) }
    restored.commit()
}
