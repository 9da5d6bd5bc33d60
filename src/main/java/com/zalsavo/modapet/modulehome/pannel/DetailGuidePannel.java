/*
 * Runs a two-step walkthrough over the pet detail screen, using one shared instance. The public
 * entry point stores the fragment, its view binding and a context in fields, then checks the
 * fragment arguments and the global guide flag. The first bubble points at the price view.
 * Dismissing it opens a second bubble on the submit button. Dismissing that one hides the guide
 * sheet, calls the upgrade panel's usePet(true) and clears the guide flag, so the walkthrough does
 * not start again.
 */
package com.zalsavo.modapet.modulehome.pannel;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import baselibrary.utils.constants.Constants;

import com.jayfeng.lesscode.core.DisplayLess;
import com.zalsavo.librarywidget.MqButton;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.databinding.FragmentDetailUpgradeBinding;
import com.zalsavo.modapet.modulehome.fragment.DetailWithUpgradeFragment;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

public class DetailGuidePannel {

    /**
     * One shared instance. The fields below are overwritten on every guideIf call, so later steps
     * use only the most recently passed fragment and binding.
     */
    static DetailGuidePannel INSTANCE = new DetailGuidePannel();

    private DetailWithUpgradeFragment detailWithUpgradeFragment;
    private FragmentDetailUpgradeBinding fragmentDetailBinding;
    private Context mContext;
    /**
     * Tracks which bubble is on screen: 1 while the coin tip shows and 2 while the buy tip shows.
     * It stays 0 until the first tip appears.
     */
    private int step = 0;


    public static DetailGuidePannel getInstance() {
        return INSTANCE;
    }


    /**
     * Must run before either tip method, because both tips read the three fields set here. The
     * fragment's header0 must already be inflated, and currentItem must be non-null whenever the
     * guide flag is on.
     */
    public void guideIf(DetailWithUpgradeFragment detailWithUpgradeFragment, FragmentDetailUpgradeBinding fragmentDetailBinding, Context mContext) {
        this.detailWithUpgradeFragment = detailWithUpgradeFragment;
        this.fragmentDetailBinding = fragmentDetailBinding;
        this.mContext = mContext;

        guideIf();

    }


    private void guideIf() {
        Bundle arguments = detailWithUpgradeFragment.getArguments();
        // A "guide" argument of true makes the fragment call doUse(true) at once. A missing key or
        // a false value leaves it alone. This check is separate from the tip check below.
        if (arguments != null && arguments.containsKey("guide")) {
            boolean guide = arguments.getBoolean("guide", false);
            if (guide) {
                detailWithUpgradeFragment.doUse(true);
            }
        }

        // The tip starts only while the global guide flag is set and the shown item has this one
        // config id. Any other item skips the walkthrough.
        if (Constants.isGuideMode && detailWithUpgradeFragment.currentItem.getCfgId() == 100150) {
            //引导展示
            showCoinTip();
        }
    }


    private void showCoinTip() {
        step = 1;
        // The bubble has a white fill, a faint shadow 6 dp down with a 12 dp radius, and a 12 by
        // 12 dp pointer on its bottom edge, so it sits above its anchor.
        BubbleLayout bl = new BubbleLayout(detailWithUpgradeFragment._mActivity);
        bl.setBubbleColor(Color.parseColor("#ffffff"));
        bl.setShadowColor(Color.parseColor("#1fffffff"));
        bl.setShadowY(DisplayLess.$dp2px(6));
        bl.setLook(BubbleLayout.Look.BOTTOM);
        bl.setShadowRadius(DisplayLess.$dp2px(12));
        bl.setLookLength(DisplayLess.$dp2px(12));
        bl.setLookWidth(DisplayLess.$dp2px(12));

        View view = detailWithUpgradeFragment.header0.findViewById(R.id.pet_price_tv);
        Group pet_coin_gp = detailWithUpgradeFragment.header0.findViewById(R.id.pet_coin_gp);
        // For step one the header coin group is hidden, and the guide coin and sheet root are
        // shown. showBuyTip later hides the guide coin and shows the coin group again.
        pet_coin_gp.setVisibility(View.GONE);
        fragmentDetailBinding.guideCoin.setVisibility(View.VISIBLE);
        fragmentDetailBinding.sheetRoot.setVisibility(View.VISIBLE);

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_coin_tip_popup, null);
        ((TextView) inflate.findViewById(R.id.tip_tv)).setText(mContext.getResources().getString(R.string.guide_coin_tip));
        // The bubble is anchored on the price view and shifted 50 dp left of its default spot.
        BubbleDialog bubbleDialog = new BubbleDialog(mContext)
                .addContentView(inflate)
                .setPosition(BubbleDialog.Position.TOP)
                .setOffsetX(-DisplayLess.$dp2px(50))
                .setTransParentBackground()
                .setClickedView(view)
                .setBubbleLayout(bl);

        bubbleDialog.show();
        // The listener is attached after show(). Dismissing this bubble in any way leads straight
        // into the second step.
        bubbleDialog.setOnDismissListener(dialogInterface -> showBuyTip());
    }

    private void showBuyTip() {
        fragmentDetailBinding.guideCoin.setVisibility(View.GONE);
        step = 2;
        BubbleLayout bl = new BubbleLayout(detailWithUpgradeFragment._mActivity);
        bl.setBubbleColor(Color.parseColor("#ffffff"));
        bl.setShadowColor(Color.parseColor("#1fffffff"));
        bl.setShadowY(DisplayLess.$dp2px(6));
        bl.setLook(BubbleLayout.Look.BOTTOM);
        bl.setShadowRadius(DisplayLess.$dp2px(12));
        bl.setLookLength(DisplayLess.$dp2px(12));
        bl.setLookWidth(DisplayLess.$dp2px(12));

        // The submit button is made visible because the second bubble is anchored on it.
        MqButton submitBtn = fragmentDetailBinding.submitBtn;
        fragmentDetailBinding.submitBtn.setVisibility(View.VISIBLE);
        Group pet_coin_gp = detailWithUpgradeFragment.header0.findViewById(R.id.pet_coin_gp);
        pet_coin_gp.setVisibility(View.VISIBLE);


        View inflate1 = LayoutInflater.from(mContext).inflate(R.layout.layout_coin_tip_popup, null);
        ((TextView) inflate1.findViewById(R.id.tip_tv)).setText(mContext.getResources().getString(R.string.guide_buy_tip));

        BubbleDialog bubbleDialog1 = new BubbleDialog(mContext)
                .addContentView(inflate1)
                .setPosition(BubbleDialog.Position.TOP)
                .setTransParentBackground()
                .setClickedView(submitBtn)
                .setBubbleLayout(bl);

        bubbleDialog1.show();
        // The guide flag is cleared only here. If this bubble is never dismissed, the guide mode
        // stays on.
        bubbleDialog1.setOnDismissListener(dialogInterface -> {
            fragmentDetailBinding.sheetRoot.setVisibility(View.GONE);
            DetailUpgradePetPannel.getInstance().usePet(true);
            Constants.isGuideMode = false;
        });
    }


}
