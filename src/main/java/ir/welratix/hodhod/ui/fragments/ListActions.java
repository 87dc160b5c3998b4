package ir.welratix.hodhod.ui.fragments;

/**
 * Declares no members, so implementing it adds no behavior.
 */
public interface ListActions {
}
