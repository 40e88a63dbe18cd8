package ui.expandable;

/**
 * Interface which views that are expandable can implement.
 */
public interface Expandable {

  /** Returns the expanded state of the view. */
  boolean isExpanded();

  /**
   * Updates if the view is expanded.
   *
   * @return true if the expanded state was updated.
   */
  public boolean setExpanded(boolean expanded);
}
