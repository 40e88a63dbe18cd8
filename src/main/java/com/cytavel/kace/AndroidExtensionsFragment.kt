package com.cytavel.kace

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import app.view.host.ViewFinder2

class AndroidExtensionsFragment(
    val fragment: Fragment,
    onViewDestroy: () -> Unit,
    onComponentDestroy: () -> Unit
) : ViewFinder2 {

    init {
        // A fragment's view can be recreated several times, so each new view owner gets its own
        // observer; a null owner, meaning no view, is skipped.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
            viewOwner?.lifecycle?.addObserver(object : KaceLifecycleObserver() {
                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    onViewDestroy()
                }
            })
        }

        // The component callback follows the fragment itself, which outlives its views.
        fragment.lifecycle.addObserver(object : KaceLifecycleObserver() {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                onComponentDestroy()
            }
        })
    }

    override fun <V : View> findViewById(id: Int): V? {
        return fragment.view?.findViewById(id)
    }
}
