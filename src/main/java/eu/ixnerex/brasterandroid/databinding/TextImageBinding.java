/*
 * Binds one nullable string, value, into the text view inside a circular frame layout. setValue
 * stores the string, sets dirty bit 0 and requests a rebind, while invalidateAll sets bit 1.
 * executeBindings takes and clears the flags under the lock and, if either bit is set, pushes
 * value into the text view.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView;
import eu.ixnerex.brasterandroid.ui.layout.GlobalCircleFrameLayout;

public class TextImageBinding extends TextImageBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Only the image (slot 2) is listed by id. The root in slot 0 and the text view in slot 1
        // are not, so mapBindings finds them through their tags, which the constructor then
        // clears.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.image, 2);
    }

    @NonNull
    private final GlobalCircleFrameLayout circleFrame;
    // runtime
    private long dirtyFlags = -1L;

    public TextImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and then zeroing under the lock means a setValue during the pass sets a new
            // bit and schedules another pass.
            this.dirtyFlags = 0L;
        }
        String value = this.value;

        // Mask 3 covers bit 0 (setValue) and bit 1 (invalidateAll). After setValue("Hi") the flags
        // are 1 and the text becomes "Hi". After construction they are 2, so the current value,
        // null until setValue runs, is applied.
        if ((dirtyFlags & 3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, value);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    private TextImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindingData) {
        super(bindingComponent, root, 0
            , (MontserratRegularTextView) bindingData[1]
            , (AppCompatImageView) bindingData[2]
            );
        this.textView.setTag(null);
        this.circleFrame = (GlobalCircleFrameLayout) bindingData[0];
        this.circleFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setValue( @Nullable String value) {
        this.value = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Property id 1 is reported to property-change listeners before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
