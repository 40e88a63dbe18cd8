// Stand-in for RxLifecycle 2 (com.trello.rxlifecycle2, not loadable on androidx): the steps of a
// fragment's lifecycle.
package com.trello.rxlifecycle2.android;

public enum FragmentEvent {
    ATTACH, CREATE, CREATE_VIEW, START, RESUME, PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH
}
