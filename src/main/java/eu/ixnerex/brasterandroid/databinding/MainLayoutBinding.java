package eu.ixnerex.brasterandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the main layout, which registers four included bindings.
 */
public abstract class MainLayoutBinding extends ViewDataBinding {

    @NonNull
    public final eu.ixnerex.brasterandroid.databinding.ToolbarBinding navigationToolbar;
    @NonNull
    public final android.widget.FrameLayout contentContainer;
    @NonNull
    public final eu.ixnerex.brasterandroid.databinding.ExaminationConfirmationBaseBinding progressView;
    @NonNull
    public final eu.ixnerex.brasterandroid.databinding.SendingProgressBindingBase infoPanel;
    @NonNull
    public final eu.ixnerex.brasterandroid.databinding.SuccessScreenBinding listView;

    /**
     * Only the content container is a plain view; the other arguments are bindings of included
     * layouts.
     */
    protected MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , eu.ixnerex.brasterandroid.databinding.ToolbarBinding navigationToolbar
        , android.widget.FrameLayout contentContainer
        , eu.ixnerex.brasterandroid.databinding.ExaminationConfirmationBaseBinding progressView
        , eu.ixnerex.brasterandroid.databinding.SendingProgressBindingBase infoPanel
        , eu.ixnerex.brasterandroid.databinding.SuccessScreenBinding listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationToolbar = navigationToolbar;
        // Registering each include lets rebinds and lifecycle owners reach it.
        setContainedBinding(this.navigationToolbar);
        this.contentContainer = contentContainer;
        this.progressView = progressView;
        setContainedBinding(this.progressView);
        this.infoPanel = infoPanel;
        setContainedBinding(this.infoPanel);
        this.listView = listView;
        setContainedBinding(this.listView);
    }

}
