package com.cytavel.kace

import android.app.Activity
import android.view.View

import androidx.lifecycle.LifecycleOwner

import app.view.host.ViewFinder2

class AndroidExtensionsActivity(
    val activity: Activity,
    onViewDestroy: () -> Unit,
    onComponentDestroy: () -> Unit
) : ViewFinder2 {

    init {
        // Only activities that are LifecycleOwners get this hook; for any other Activity neither
        // callback ever fires.
        if (activity is LifecycleOwner) {
            (activity as LifecycleOwner).lifecycle.addObserver(object : KaceLifecycleObserver() {
                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    // On destroy the view callback runs first, then the component callback.
                    onViewDestroy()
                    onComponentDestroy()
                }
            })
        }
    }

    override fun <V : View> findViewById(id: Int): V? {
        return activity.findViewById(id)
    }
}
