/*
 * Holds the dashboard's views for its concrete binding. The constructor receives all seven views
 * found in the layout but stores only the drawer and the launcher container as public final
 * fields. It forwards the binding component, root and local field count straight to
 * ViewDataBinding.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DashboardBindingBase extends ViewDataBinding{
    /**
     * Set once in the constructor; DashboardBinding supplies it from slot 5 of its array.
     */
    public final androidx.drawerlayout.widget.DrawerLayout dashboardDrawer;
    /**
     * DashboardBinding supplies this from slot 1.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout launcher;

    protected DashboardBindingBase(final Object bindingComponent,
                                    final View root, final int localFieldCount
                                    , final android.widget.FrameLayout dashboardContentContainer
                                    , final androidx.drawerlayout.widget.DrawerLayout dashboardDrawer
                                    , final android.widget.FrameLayout dashboardSettingsContainer
                                    , final androidx.constraintlayout.widget.Guideline endGuideline
                                    , final androidx.constraintlayout.widget.ConstraintLayout launcher
                                    , final androidx.constraintlayout.widget.Guideline startGuideline
                                    , final android.widget.FrameLayout toolbarLogin
    ) {
        // Java requires the super call first, so both fields are assigned after the
        // ViewDataBinding state exists.
        super(bindingComponent, root, localFieldCount);
        this.dashboardDrawer = dashboardDrawer;
        this.launcher = launcher;
    }

}
