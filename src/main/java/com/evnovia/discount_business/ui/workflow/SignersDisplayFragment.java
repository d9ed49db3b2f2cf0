/*
 * Overlay that shows one SignersGroup: a title with its signer counts, the group name and a list
 * of its signers. newInstance puts the group in the arguments, which onCreate reads back, and
 * keeps the listener in a plain field. Tapping the icon or the first container tells the listener,
 * fades out and removes the fragment. The second container takes taps without acting on them.
 */
package com.evnovia.discount_business.ui.workflow;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.ui.animation.FadeInAnimation;
import app.ui.animation.FadeOutAnimation;
import app.databinding.CardRecyclerBinding;

public class SignersDisplayFragment extends Fragment
{
	private CardRecyclerBinding binding;
	private SignersGroup group;
	private SignersDisplayFragmentListener listener;

	/**
	 * The group travels in the arguments so onCreate can read it back. The listener is not kept in
	 * the arguments: a fragment the system recreates has none, and its close only removes it.
	 */
	public static SignersDisplayFragment newInstance(SignersGroup group, SignersDisplayFragmentListener listener)
	{
		Bundle args = new Bundle();
		args.putParcelable("signersGroup", group);

		SignersDisplayFragment fragment = new SignersDisplayFragment();
		fragment.setArguments(args);
		fragment.listener = listener;

		return fragment;
	}

	@Override public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Bundle args = getArguments();
		// Relies on newInstance having set the arguments; a fragment created another way has none.
		group = args.getParcelable("signersGroup");
	}

	@Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		// Inflated without a parent; the returned root is attached by the fragment manager.
		binding = (CardRecyclerBinding) DataBindingUtil.inflate(inflater, R.layout.signers_display_layout, null, false);

		//apply fade in animation
		FadeInAnimation.apply(binding.getRoot());

		return binding.getRoot();
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		String sign = getContext().getResources().getString(R.string.signed);
		String from = getContext().getResources().getString(R.string.from);
		// With counts 2 and 3 the title is the signed text, 2, the from text and 3, joined by
		// spaces.
		String signersCount = sign + " " + group.getNumOfSigners() + " " + from + " " + group.getNumOfSignersRequired();
		binding.titleText.setText(signersCount);
		binding.subtitleText.setText(group.getGroupName());

		binding.iconImage.setOnClickListener(new CloseClickListener());
		binding.containerOne.setOnClickListener(new CloseClickListener());
		// The second container gets a listener that only traces, so taps on it are handled without
		// closing the overlay.
		binding.containerTwo.setOnClickListener(new DismissClickListener());

		// The adapter gets the group's signer list directly.
		SignersAdapter adapter = new SignersAdapter(group.getSigners());
		binding.recyclerList.setAdapter(adapter);
		binding.recyclerList.setLayoutManager(new LinearLayoutManager(getContext())
		{
			@Override public RecyclerView.LayoutParams generateDefaultLayoutParams()
			{
				return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			}
		});

		// Announce the group to accessibility services
		updateAccessibility();
	}

	/**
	 * Only with accessibility on: the card's description becomes the subtitle, then the title, and
	 * an accessibility click is sent to the card so the group is read out.
	 */
	private void updateAccessibility()
	{
		if (AccessibilityHelper.isAccessibilityEnabled(getContext()))
		{
			String text = binding.subtitleText.getText() + " " + binding.titleText.getText();
			binding.cardView.setContentDescription(text);
			AccessibilityHelper.performAccessibilityClick(binding.cardView, getActivity());
		}
	}

	private class CloseClickListener implements View.OnClickListener
	{
		@Override public void onClick(View v)
		{
			tracing.ClickTracer.onClickEnter(v);
			try
			{
				// The owner, if any, is told before the fragment is removed.
				if (listener != null)
					listener.onCloseRequested();

				// The fade is applied to the tapped view, not to the whole fragment.
				FadeOutAnimation.apply(v);

				//remove the signer list
				FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction().remove(SignersDisplayFragment.this);

				// commit after the state is saved throws IllegalStateException, so that case uses
				// commitAllowingStateLoss, and the removal may then be lost if the activity is
				// restored.
				if (getActivity().getSupportFragmentManager().isStateSaved())
					transaction.commitAllowingStateLoss();
				else
				{
					transaction.commit();
				}
			}
			finally
			{
				tracing.ClickTracer.onClickExit();
			}
		}
	}

	private class DismissClickListener implements View.OnClickListener
	{
		@Override public void onClick(View v)
		{
			// no action; only the click is traced
			tracing.ClickTracer.onClickEnter(v);
			try
			{
			}
			finally
			{
				tracing.ClickTracer.onClickExit();
			}
		}
	}

	/**
	 * Handed to newInstance and held by the fragment only; it is not stored in the arguments.
	 */
	public interface SignersDisplayFragmentListener extends Parcelable
	{
		void onCloseRequested();
	}
}
