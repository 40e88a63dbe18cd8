/*
 * Stores an expanded flag and an expanded-component id hint for a view, saves both to a Bundle and
 * restores them. A real state change, or restoring an expanded state, calls
 * dispatchDependentViewsChanged on a CoordinatorLayout parent.
 */
package ui.expandable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Keeps the expanded state of an Expandable view and passes changes to its CoordinatorLayout parent. */
public final class ExpandableBehavior {
  @NonNull public final View view;
  public boolean expanded = false;
  @IdRes public int expandedComponentIdHint = 0;

  /**
   * The Expandable must also be a View, or this cast throws ClassCastException.
   */
  public ExpandableBehavior(Expandable view) {
    this.view = (View) view;
  }

  public final void notifyParentLayout() {
    // Only a direct CoordinatorLayout parent is told; any other parent, or none, means no call.
    ViewParent parent = view.getParent();
    if (parent instanceof CoordinatorLayout) {
      ((CoordinatorLayout) parent).dispatchDependentViewsChanged(view);
    }
  }

  /**
   * Reads the keys onSaveState writes, defaulting to collapsed and 0. Restoring a collapsed state
   * does not notify the parent.
   */
  public void onRestoreState(@NonNull Bundle state) {
    expanded = state.getBoolean("expanded", false);
    expandedComponentIdHint = state.getInt("expandedComponentIdHint", 0);
    if (expanded) {
      notifyParentLayout();
    }
  }

  @NonNull
  public Bundle onSaveState() {
    Bundle state = new Bundle();
    state.putBoolean("expanded", expanded);
    state.putInt("expandedComponentIdHint", expandedComponentIdHint);
    return state;
  }

  /**
   * Updates the view's expanded state.
   *
   * @return true if the expanded state was changed.
   */
  public boolean updateExpanded(boolean expanded) {
    // Notifying only on an actual change keeps repeated calls with the same value from triggering
    // the parent again.
    if (this.expanded != expanded) {
      this.expanded = expanded;
      notifyParentLayout();
      return true;
    } else {
      return false;
    }
  }

  @IdRes
  public int getExpandedComponentIdHint() {
    return expandedComponentIdHint;
  }

  public boolean isExpanded() {
    return expanded;
  }

  public void setExpandedComponentIdHint(@IdRes int expandedComponentIdHint) {
    this.expandedComponentIdHint = expandedComponentIdHint;
  }
}
