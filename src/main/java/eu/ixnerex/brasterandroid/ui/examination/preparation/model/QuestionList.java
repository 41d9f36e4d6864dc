/*
 * Keeps survey questions in an ArrayList whose Object-typed lookups and removal accept only
 * Question arguments.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.model;

import java.util.ArrayList;

public final class QuestionList extends ArrayList<Question> {
    public boolean containsQuestion(Question question) {
        return super.contains(question);
    }

    public int indexOfQuestion(Question question) {
        return super.indexOf(question);
    }

    public int lastIndexOfQuestion(Question question) {
        return super.lastIndexOf(question);
    }

    @Override
    public final boolean contains(Object o) {
        if (o instanceof Question) {
            return containsQuestion((Question)o);
        }
        return false;
    }

    /**
     * Only the Object overload is filtered; remove(int) by position still goes straight to
     * ArrayList.
     */
    public boolean removeQuestion(Question question) {
        return super.remove(question);
    }

    @Override
    public final int indexOf(Object o) {
        if (o instanceof Question) {
            return indexOfQuestion((Question)o);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (o instanceof Question) {
            return lastIndexOfQuestion((Question)o);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object o) {
        if (o instanceof Question) {
            return removeQuestion((Question)o);
        }
        return false;
    }

    public int getSize() {
        return super.size();
    }

    @Override
    public final int size() {
        return getSize();
    }
}
