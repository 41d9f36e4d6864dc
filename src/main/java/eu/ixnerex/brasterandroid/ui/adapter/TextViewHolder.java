/*
 * Holds a single-text list row whose title is set from a string resource.
 */
package eu.ixnerex.brasterandroid.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import eu.ixnerex.brasterandroid.databinding.SimpleTextBinding;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    private final SimpleTextBinding binding;

    public TextViewHolder(SimpleTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * value is a string resource id that setText resolves, and an unknown id throws
     * Resources.NotFoundException.
     */
    public final void bindTitle(int value) {
        binding.titleText.setText(value);
    }
}
