package ui.expandable;

import androidx.annotation.IdRes;

/**
 * Interface that Views which have an expandable property should implement.
 */
public interface ExpandableWidget extends Expandable {

  /**
   * A hint to help connect this widget to an expanded component.
   *
   * @param expandedComponentIdHint An int hint to help determine which expanded component to
   *     connect to.
   */
  public void setExpandedComponentIdHint(@IdRes int expandedComponentIdHint);

  /** Gets the hint provided by {@link #setExpandedComponentIdHint(int)}. */
  public @IdRes int getExpandedComponentIdHint();
}
