// Stand-in for RxLifecycle 2 (com.trello.rxlifecycle2, not loadable on androidx): the steps of an
// activity's lifecycle.
package com.trello.rxlifecycle2.android;

public enum ActivityEvent {
    CREATE, START, RESUME, PAUSE, STOP, DESTROY
}
