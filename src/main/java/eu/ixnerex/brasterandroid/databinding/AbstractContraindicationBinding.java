/*
 * Base binding for the contraindication screen. It passes the binding component, root view and
 * observable-slot count to ViewDataBinding. Of the seven child views it receives, it keeps only
 * two as public fields, so screen code can reach the confirm button and the scrolling content.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;

public abstract class AbstractContraindicationBinding extends ViewDataBinding {
  public final MontserratRegularButton confirmationButton;

  public final ScrollView contraindicationScroll;

  protected AbstractContraindicationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MontserratRegularButton backButton, LinearLayout buttonContainer,
      MontserratRegularButton confirmationButton, ScrollView contraindicationScroll,
      Guideline endGuideline, ImageView logoImage, Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmationButton = confirmationButton;
    this.contraindicationScroll = contraindicationScroll;
  }
}
