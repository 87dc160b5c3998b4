package com.kogitune.activity_transition;

/**
 * Stand-in for ExitActivityTransition of the pre-lollipop-activity-transition library
 * (com.kogitune), which no registry here serves. The app keeps one per screen only for the
 * transitions before API 21, below its minimum, so no member of it is called.
 */
public class ExitActivityTransition {
}
