// Stand-in for Fabric Answers' CustomEvent (analytics host).
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {
    private final String name;

    public CustomEvent(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
