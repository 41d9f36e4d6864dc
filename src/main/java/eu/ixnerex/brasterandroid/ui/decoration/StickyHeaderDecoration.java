/*
 * Runs in onDrawOver, after the rows are drawn. It asks the listener for the header of the top
 * row's section, inflates and binds a fresh header view, and measures it to the list's width. Then
 * it draws that header at the top. If the row under the header's bottom edge is itself a header,
 * the drawn header is shifted up so the incoming one pushes it out.
 */
package eu.ixnerex.brasterandroid.ui.decoration;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the header of the section the first visible row belongs to drawn at the top of the list;
 * the next section's header pushes it up as it arrives.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    /** The adapter's side: which positions are headers and how a header looks. */
    public interface StickyHeaderListener {
        int getHeaderPosition(int itemPosition);

        int getHeaderLayoutId(int headerPosition);

        void bindHeader(View header, int headerPosition);

        boolean isHeader(int itemPosition);
    }

    private final StickyHeaderListener listener;

    public StickyHeaderDecoration(StickyHeaderListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        // An empty list has no child at index 0, so nothing is drawn.
        View topChild = parent.getChildAt(0);
        if (topChild == null) {
            return;
        }
        int topPosition = parent.getChildAdapterPosition(topChild);
        // A child that is being removed or animated can have no adapter position; drawing is
        // skipped for that frame.
        if (topPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int headerPosition = listener.getHeaderPosition(topPosition);
        View header = createHeader(headerPosition, parent);
        fixLayoutSize(parent, header);
        // The header is laid out at y 0, so its bottom equals its measured height; the row found
        // at that height is the one touching it.
        View contactChild = childInContact(parent, header.getBottom());
        float offset = 0;
        if (contactChild != null && listener.isHeader(parent.getChildAdapterPosition(contactChild))) {
            // This is negative once the next header's top rises above this header's bottom. With a
            // header 100 px tall and the next header's top at 60, the offset is -40 and the header
            // is drawn 40 px higher.
            offset = contactChild.getTop() - header.getHeight();
        }
        // Saving and restoring keeps the translation from affecting anything drawn over the list
        // afterwards.
        canvas.save();
        canvas.translate(0, offset);
        header.draw(canvas);
        canvas.restore();
    }

    private View createHeader(int headerPosition, RecyclerView parent) {
        View header = LayoutInflater.from(parent.getContext())
                .inflate(listener.getHeaderLayoutId(headerPosition), parent, false);
        listener.bindHeader(header, headerPosition);
        return header;
    }

    private View childInContact(RecyclerView parent, int contactPoint) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The top edge is inclusive and the bottom edge exclusive, so at a shared edge the
            // lower row is chosen.
            if (child.getBottom() > contactPoint && child.getTop() <= contactPoint) {
                return child;
            }
        }
        return null;
    }

    private void fixLayoutSize(ViewGroup parent, View view) {
        // The width is fixed to the list's width, while the height is left unconstrained so the
        // header takes its own height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        // Padding is subtracted: with width 1080, padding 16 on each side and MATCH_PARENT, the
        // header gets exactly 1048.
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height);
        view.measure(childWidth, childHeight);
        // The header is never added to the list, so it is laid out by hand at the origin before it
        // is drawn.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
