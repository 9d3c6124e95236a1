package main;

/** Listens to the install state of an app update. */
public final class UpdateStateListener {
}
