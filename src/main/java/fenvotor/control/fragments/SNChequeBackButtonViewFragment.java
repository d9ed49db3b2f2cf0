/*
 * Hosts a back control whose layout holds two plain buttons and two back-arrow views, one pair per
 * screen side. onCreateView inflates the layout and binds the views, leaving the primary button
 * and left back view active. applyCustomization then moves to the right-hand pair when asked,
 * styles the active back view and paints the root background. The click listener is stored so it
 * reaches whichever button ends up active, whether it is set before or after the side is chosen.
 * applyCustomization must run after the view exists, because it calls getView() and uses the bound
 * views.
 */
package fenvotor.control.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import res.LayoutIds;
import res.ViewIds;

import fenvotor.control.models.uicustomization.SNChequeBackButtonViewUICustomization;
import fenvotor.control.views.snarrow.SNBackButtonView;
import fenvotor.ocr.common.SNUtils;

public class SNChequeBackButtonViewFragment extends Fragment {

  private SNBackButtonView leftBackButton;
  private SNBackButtonView rightBackButton;
  private SNBackButtonView activeBackButton;
  private Button primaryButton;
  private Button secondaryButton;
  private Button activeButton;
  /**
   * Color resource id, turned into a color in applyCustomization through SNUtils.getColorSafe; it
   * stays 0 unless setBackgroundColorRes is called before then.
   */
  private int backgroundColor;
  private View.OnClickListener clickListener;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    final View view = inflater.inflate(LayoutIds.backButtonViewFragment, container, false);
    bindViews(view);
    return view;
  }

  /**
   * Only RIGHT changes the selection: it swaps to the secondary button and right back view and
   * hides the left pair. For LEFT the defaults from bindViews stay and nothing is hidden here.
   */
  private void applySide(SNChequeBackButtonViewUICustomization.SNSide breadcrumbsSide) {
    if (breadcrumbsSide == SNChequeBackButtonViewUICustomization.SNSide.RIGHT) {
      activeButton = secondaryButton;
      activeBackButton = rightBackButton;

      if (activeBackButton != null) {
        activeBackButton.setVisibility(View.VISIBLE);
      }
      if (leftBackButton != null) {
        leftBackButton.setVisibility(View.INVISIBLE);
      }
      if (primaryButton != null) {
        primaryButton.setVisibility(View.INVISIBLE);
      }
    }
    // Attaching the listener again matters after a swap, since setBackButtonListener may already
    // have put it on the primary button only.
    if (activeButton != null) {
      activeButton.setOnClickListener(clickListener);
      activeButton.setVisibility(View.VISIBLE);
    }
    activeBackButton.setSide(breadcrumbsSide);
  }

  private void bindViews(final View view) {
    primaryButton = view.findViewById(ViewIds.primaryButton);
    secondaryButton = view.findViewById(ViewIds.secondaryButton);
    activeButton = primaryButton;

    rightBackButton = view.findViewById(ViewIds.rightBackButton);
    leftBackButton = view.findViewById(ViewIds.leftBackButton);
    activeBackButton = leftBackButton;
  }

  public void applyCustomization(SNChequeBackButtonViewUICustomization
      stepbarBackButtonUICustomization

  ) {
    applySide(stepbarBackButtonUICustomization.getSide());

    activeBackButton.setColor(stepbarBackButtonUICustomization.getColor());
    getView().setBackgroundColor(SNUtils.getColorSafe(getResources(), backgroundColor));
    activeBackButton.setShape(stepbarBackButtonUICustomization.getShape());
    activeBackButton.invalidate();
  }

  public void setBackgroundColorRes(int backgroundColor) {
    this.backgroundColor = backgroundColor;
  }

  /**
   * Before onCreateView activeButton is null, so the listener is only stored here and applySide
   * attaches it later.
   */
  public void setBackButtonListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    if (activeButton != null) {
      activeButton.setOnClickListener(clickListener);
    }
  }
}
