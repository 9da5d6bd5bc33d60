/*
 * Builds and refreshes the header sections of the pet list screen and routes their taps to the
 * owning list fragment. It works as a process-wide singleton. init must run first to store the
 * fragment, its data binding and a context; each initHeaderN method then wires one header view
 * that the fragment exposes. Paged load results come back through dealHotData and
 * dealHotWallpaperData, and those methods feed the two horizontal adapters. refreshUpgradePet and
 * refreshBtnStatus keep lastPet and the two upgrade PetBean fields in step with their buttons.
 * Most navigation goes through a login check first: with no user info in the binding, loginOrReg
 * is called instead.
 */
package com.zalsavo.modapet.modulehome.pannel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import baselibrary.bean.PetBean;
import baselibrary.ui.widget.CustomHonizonLoadMoreView;
import baselibrary.ui.widget.SpacesItemDecoration;
import baselibrary.utils.ToolsUtil;
import baselibrary.utils.WrapContentLinearLayoutManager;
import baselibrary.utils.mmkv.MMKVConfig;

import com.jayfeng.lesscode.core.DisplayLess;
import com.zalsavo.librarywidget.MqButton;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.adapter.BannerPagerAdapter;
import com.zalsavo.modapet.modulehome.adapter.PetItemAdapter;
import com.zalsavo.modapet.modulehome.adapter.ThemeItemAdapter;
import com.zalsavo.modapet.modulehome.databinding.FragmentPetListBinding;
import com.zalsavo.modapet.modulehome.fragment.EggFragment;
import com.zalsavo.modapet.modulehome.fragment.GameListFragment;
import com.zalsavo.modapet.modulehome.fragment.LuckPanFragment;
import com.zalsavo.modapet.modulehome.fragment.PetListFragment;
import com.zalsavo.modapet.modulehome.fragment.RootFragment;
import com.zalsavo.modapet.modulehome.fragment.ThemeListFragment;
import com.zalsavo.modapet.modulehome.http.api.bean.PetListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.WallpaperRet;
import com.zalsavo.modapet.modulehome.util.Constant;
import com.zalsavo.modapet.modulehome.util.PetDataSource;
import com.socks.library.KLog;
import com.tmall.ultraviewpager.UltraViewPager;

public class HomeHeaderPannel {

    /**
     * Read for getUserInfo, which gates navigation, and for getPetListRet, which the egg screen
     * receives.
     */
    private FragmentPetListBinding fragmentPetListBinding;
    /**
     * The owned pet whose id was last saved in MMKV. It is set by initHeader3 and is null when no
     * such pet is found. refreshBtnStatus reads it to decide whether to update the recent-pet
     * card.
     */
    public PetBean lastPet;
    private Context mContext;
    /**
     * Page size that both deal methods compare against: a result with fewer than 10 entries is
     * treated as the final page.
     */
    public final int NUM_LIMIT = 10;
    public final int PAGER_SIZE = NUM_LIMIT;
    /**
     * Next page index for the hot pet list; it only grows when a full page arrives.
     */
    public int NUM_PAGER = 0;
    /**
     * Next page index for the wallpaper list. It starts at 1, so the first batch takes the
     * non-zero branch of dealHotWallpaperData.
     */
    public int NUM_PAGER2 = 1;
    //本页对象
    private PetListFragment petListFragment;
    /**
     * Single shared instance. Its fields hold references to the last fragment and binding passed
     * to init until init is called again.
     */
    static HomeHeaderPannel INSTANCE = new HomeHeaderPannel();

    public static HomeHeaderPannel getInstance() {
        return INSTANCE;
    }

    public void init(PetListFragment petListFragment, FragmentPetListBinding fragmentPetListBinding, Context mContext) {
        // Every other method reads these three references, so calling any of them before init
        // leaves them null.
        this.petListFragment = petListFragment;
        this.fragmentPetListBinding = fragmentPetListBinding;
        this.mContext = mContext;
    }

    public void initHeader1() {
        // Carousel that shows about 0.8 of a page per screen, loops without end and auto-scrolls
        // every 6000 ms.
        UltraViewPager vg = petListFragment.bannerHeader.findViewById(R.id.egg_banner_uvp);
        BannerPagerAdapter adapter = new BannerPagerAdapter();
        vg.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        vg.setMultiScreen(0.8f);
        vg.setItemRatio(1.0);
        vg.setAdapter(adapter);
        vg.setInfiniteLoop(true);
        vg.setAutoScroll(6000);
        adapter.setListener(pos ->
        {
            // Adapter position 0 opens the helper and 1 opens the egg screen; any other position
            // opens an external page through an ACTION_VIEW intent.
            if (pos == 0) {
                petListFragment.gotoHelper();
            } else if (pos == 1) {
                gotoEgg();

            } else {
                gotoTumanman();

            }
        });
    }

    public void initHeader2() {
        petListFragment.gameHeader.findViewById(R.id.luck_lay).setOnClickListener(v -> {
            gotoLuckyPan();

        });
        // When ads are hidden the theme and egg entries are removed from layout. Their click
        // listeners are still attached below, but a GONE view gets no taps.
        if (Constant.hideAds) {
            petListFragment.gameHeader.findViewById(R.id.theme_lay).setVisibility(View.GONE);
            petListFragment.gameHeader.findViewById(R.id.egg_lay).setVisibility(View.GONE);

        }
        petListFragment.gameHeader.findViewById(R.id.theme_lay).setOnClickListener(v -> {
            gotoThemeList();

        });
        petListFragment.gameHeader.findViewById(R.id.egg_lay).setOnClickListener(v -> {
            gotoEgg();

        });
    }

    private void gotoTumanman() {
        Uri uri = Uri.parse("https://petshop.example/m/item?itemid=610916210309");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Started from the fragment's activity, so the system picks whichever app handles the URI.
        petListFragment._mActivity.startActivity(intent);
    }

    private void gotoEgg() {
        // Pattern shared by the goto methods: with no user, ask to log in; otherwise push the
        // target fragment only when the parent is a RootFragment, and do nothing if it is not.
        if (fragmentPetListBinding.getUserInfo() == null) {
            petListFragment.loginOrReg();
        } else {
            // The egg screen receives the pet list result held in the binding; the other screens
            // receive null.
            if (petListFragment.getParentFragment() instanceof RootFragment) {
                ((RootFragment) petListFragment.getParentFragment()).start(EggFragment.newInstance(fragmentPetListBinding.getPetListRet()));
            }
        }
    }

    private void gotoGameList() {
        if (fragmentPetListBinding.getUserInfo() == null) {
            petListFragment.loginOrReg();
        } else {
            if (petListFragment.getParentFragment() instanceof RootFragment) {
                ((RootFragment) petListFragment.getParentFragment()).start(GameListFragment.newInstance(null));
            }
        }
    }

    private void gotoThemeList() {
        if (fragmentPetListBinding.getUserInfo() == null) {
            petListFragment.loginOrReg();
        } else {
            if (petListFragment.getParentFragment() instanceof RootFragment) {
                ((RootFragment) petListFragment.getParentFragment()).start(ThemeListFragment.newInstance(null));
            }
        }
    }

    private void gotoLuckyPan() {
        if (fragmentPetListBinding.getUserInfo() == null) {
            petListFragment.loginOrReg();
        } else {
            if (petListFragment.getParentFragment() instanceof RootFragment) {
                ((RootFragment) petListFragment.getParentFragment()).start(LuckPanFragment.newInstance(null));
            }
        }
    }

    public void initHeader3() {
        // Returns early when the fragment has no recent-pet header, so no lookups or listeners are
        // set up.
        if (petListFragment.hadHeader == null) return;
        ImageView ivAvatar = petListFragment.hadHeader.findViewById(R.id.pet_icon_iv);
        TextView tv = petListFragment.hadHeader.findViewById(R.id.pet_name_tv);
        TextView tv2 = petListFragment.hadHeader.findViewById(R.id.pet_desc_tv);
        MqButton btn = petListFragment.hadHeader.findViewById(R.id.pet_action_tv);
        Group last_gp = petListFragment.hadHeader.findViewById(R.id.last_gp);

        // Attached before the lastPet check, so the view-all link works even when there is no
        // recent pet.
        petListFragment.hadHeader.findViewById(R.id.all_tv).setOnClickListener(v -> petListFragment.gotoMyOwnPet());
        // MMKVConfig.getInt reads the saved id, and the pet is looked up among owned pets only. A
        // pet that is no longer owned gives null, and last_gp is then left at its layout
        // visibility.
        lastPet = PetDataSource.getInstance().findOwnPetById(MMKVConfig.getInt(Constant.lastPet));
        KLog.a("lastPet-" + lastPet + "id=" + MMKVConfig.getInt(Constant.lastPet));
        if (lastPet == null) return;
        last_gp.setVisibility(View.VISIBLE);
        KLog.a("lastPet-" + lastPet + "id=" + MMKVConfig.getInt(Constant.lastPet));


        petListFragment.hadHeader.findViewById(R.id.pet_bg).setOnClickListener(v -> {
            petListFragment.gotoDetail(lastPet);
        });
        if (lastPet != null) {
            KLog.a("lastPet-" + "getAccessType = " + lastPet.getAccessType());
            // An empty icon name gives an empty URL rather than the prefix alone.
            String url = !TextUtils.isEmpty(lastPet.getIcon()) ? com.sugar.sugarlibrary.util.Constant.ICON_PREFIXX + lastPet.getIcon() : "";
            ToolsUtil.setAvatar(mContext, ivAvatar, url, 0);
            // The button state comes from the stored access type and coin, so it matches whatever
            // the pet bean holds at this moment.
            setBtnStatus(btn, lastPet.getAccessType(), lastPet.getCoin());
            tv.setText(lastPet.getName());
            tv2.setText("上次使用");
            btn.setOnClickListener(v -> {
                petListFragment.usePet(lastPet);
            });
        }
    }

    public void dealHotData(Object obj) {
        PetListRet result = (PetListRet) obj;
        // Example for a full page: 10 pets on page 0 are added, the spinner resets and NUM_PAGER
        // becomes 1. If 3 pets follow, they are added and load-more ends without advancing the
        // page.
        if (result.getPetList().size() < NUM_LIMIT) {
            // On the first page an empty result adds nothing, but loadMoreEnd still runs and stops
            // further loading.
            if (NUM_PAGER == 0) {
                if (result.getPetList().size() > 0)
                    hotPetAdapter.addData(result.getPetList());
            } else {
                hotPetAdapter.addData(result.getPetList());
            }
            hotPetAdapter.loadMoreEnd();
        } else {
            hotPetAdapter.addData(result.getPetList());
            hotPetAdapter.loadMoreComplete();
            NUM_PAGER++;
        }
    }

    public PetItemAdapter hotPetAdapter;

    public void initHeader4() {
        RecyclerView data_list = petListFragment.hotHeader.findViewById(R.id.data_list);

        // Load-more starts in the loading state, and scrolling to the end asks the fragment for
        // the next page. The results come back through dealHotData.
        hotPetAdapter = new PetItemAdapter();
        hotPetAdapter.setLoadMoreView(new CustomHonizonLoadMoreView());
        hotPetAdapter.setEnableLoadMore(true);
        hotPetAdapter.notifyLoadMoreToLoading();
        hotPetAdapter.setOnLoadMoreListener(() -> {
            petListFragment.loadHotList();
        }, data_list);

        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        SpacesItemDecoration decoration = new SpacesItemDecoration();
        // Adds 4 dp of right spacing after each card in the horizontal row.
        decoration.setRightSpace(DisplayLess.$dp2px(4));
        data_list.addItemDecoration(decoration);
        data_list.setLayoutManager(manager);
        data_list.setAdapter(hotPetAdapter);
        hotPetAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The fragment receives the position shifted by one together with the adapter, so it
            // can read the list itself.
            petListFragment.gotoDetail(position + 1, hotPetAdapter);
        });
        // The tapped item's cfgId is resolved through PetDataSource.findPetById. usePet drops the
        // tap when that lookup gives null.
        hotPetAdapter.setOnItemChildClickListener((adapter, view, position) -> usePet(PetDataSource.getInstance().findPetById(hotPetAdapter.getItem(position).getCfgId())));

    }

    /**
     * The two fixed upgrade pets are set by refreshUpgradePet; the click handlers in initHeader5
     * read whatever these fields hold when the tap happens.
     */
    public PetBean upgradePetBean1;
    public PetBean upgradePetBean2;

    public void initHeader5() {
        MqButton btn = petListFragment.upHeader.findViewById(R.id.game_action_tv);
        MqButton btn2 = petListFragment.upHeader.findViewById(R.id.game_action_tv2);
        ImageView game_bg = petListFragment.upHeader.findViewById(R.id.game_bg);
        ImageView game_bg2 = petListFragment.upHeader.findViewById(R.id.game_bg2);

        // Taps on the card background open detail only for a logged-in user; the action buttons go
        // through usePet, which applies the same check.
        game_bg.setOnClickListener(v -> {
            if (fragmentPetListBinding.getUserInfo() == null) {
                petListFragment.loginOrReg();
            } else {
                petListFragment.gotoDetail(upgradePetBean1);
            }
        });
        game_bg2.setOnClickListener(v -> {
            if (fragmentPetListBinding.getUserInfo() == null) {
                petListFragment.loginOrReg();
            } else {
                petListFragment.gotoDetail(upgradePetBean2);

            }
        });

        btn.setOnClickListener(v -> usePet(upgradePetBean1));
        btn2.setOnClickListener(v -> usePet(upgradePetBean2));
    }

    /**
     * The action button of a home-list card: the upgrade cards and the hot and new pet lists.
     */
    public void usePet(PetBean pet) {
        // Logged-out users are sent to login. A null pet is ignored. Otherwise the pet is stored
        // as the fragment's currentPayItem before the fragment's usePet runs, so that field is
        // already set during that call.
        if (fragmentPetListBinding.getUserInfo() == null) {
            petListFragment.loginOrReg();
        } else if (pet != null) {
            petListFragment.currentPayItem = pet;
            petListFragment.usePet(pet);
        }
    }

    public void refreshUpgradePet() {
        // Returns early when init has not stored a fragment yet.
        if (petListFragment == null) return;
        ImageView iv_icon = petListFragment.upHeader.findViewById(R.id.pet_icon_iv);
        TextView tv = petListFragment.upHeader.findViewById(R.id.game_name_tv);
        TextView tv2 = petListFragment.upHeader.findViewById(R.id.game_desc_tv);
        MqButton btn = petListFragment.upHeader.findViewById(R.id.game_action_tv);
        TextView tv_coin = petListFragment.upHeader.findViewById(R.id.pet_coin_tv);
        Group ll_coin = petListFragment.upHeader.findViewById(R.id.pet_coin_gp);

        ImageView iv_icon2 = petListFragment.upHeader.findViewById(R.id.pet_icon_iv2);
        TextView tv1_2 = petListFragment.upHeader.findViewById(R.id.game_name_tv2);
        TextView tv2_2 = petListFragment.upHeader.findViewById(R.id.game_desc_tv2);
        MqButton btn2 = petListFragment.upHeader.findViewById(R.id.game_action_tv2);
        TextView tv_coin2 = petListFragment.upHeader.findViewById(R.id.pet_coin_tv2);
        Group ll_coin2 = petListFragment.upHeader.findViewById(R.id.pet_coin_gp2);

        // Config ids of the two upgrade cards; each is resolved through the catalogue
        // (findPetById) and the owned list (findOwnPetById).
        int[] ids = {100100, 100120};

        upgradePetBean1 = PetDataSource.getInstance().findPetById(ids[0]);
        upgradePetBean2 = PetDataSource.getInstance().findPetById(ids[1]);

        // An owned pet gets STATUS_USE and its coin group hidden. Otherwise it gets
        // STATUS_PAY_OPEN and shows its coin price, so the access type is overwritten on each
        // refresh.
        if (PetDataSource.getInstance().findOwnPetById(ids[0]) != null) {
            ll_coin.setVisibility(View.GONE);
            upgradePetBean1.setAccessType(PetItemAdapter.STATUS_USE);
        } else {
            upgradePetBean1.setAccessType(PetItemAdapter.STATUS_PAY_OPEN);
            ll_coin.setVisibility(View.VISIBLE);
            tv_coin.setText(String.valueOf(upgradePetBean1.getCoin()));
        }

        KLog.a("refreshUpgradePet" + PetDataSource.getInstance().findOwnPetById(ids[1]));
        if (PetDataSource.getInstance().findOwnPetById(ids[1]) != null) {
            ll_coin2.setVisibility(View.GONE);

            upgradePetBean2.setAccessType(PetItemAdapter.STATUS_USE);
            KLog.a("refreshUpgradePet STATUS_USE");
        } else {
            upgradePetBean2.setAccessType(PetItemAdapter.STATUS_PAY_OPEN);

            ll_coin2.setVisibility(View.VISIBLE);
            tv_coin2.setText(String.valueOf(upgradePetBean2.getCoin()));
        }
        String url = !TextUtils.isEmpty(upgradePetBean1.getIcon()) ? com.sugar.sugarlibrary.util.Constant.ICON_PREFIXX + upgradePetBean1.getIcon() : "";
        ToolsUtil.setAvatar(mContext, iv_icon, url, 0);
        tv.setText(upgradePetBean1.getName());
        // A level below 1 is raised to 1 in the bean itself, so level 0 shows the level-1 text.
        // Level 2 has its own text and any higher level gets an empty string.
        if (upgradePetBean1.getLevel() < 1) {
            upgradePetBean1.setLevel(1);
        }
        if (upgradePetBean1.getLevel() == 1) {
            tv2.setText("可升级至2星");
        } else if (upgradePetBean1.getLevel() == 2) {
            tv2.setText("等级2");
        } else {
            tv2.setText("");
        }
        setBtnStatus(btn, upgradePetBean1.getAccessType(), upgradePetBean1.getCoin());

        String url2 = !TextUtils.isEmpty(upgradePetBean2.getIcon()) ? com.sugar.sugarlibrary.util.Constant.ICON_PREFIXX + upgradePetBean2.getIcon() : "";
        ToolsUtil.setAvatar(mContext, iv_icon2, url2, 0);

        tv1_2.setText(upgradePetBean2.getName());
        // Same clamping and level text as the first card, applied to the second.
        if (upgradePetBean2.getLevel() < 1) {
            upgradePetBean2.setLevel(1);
        }
        if (upgradePetBean2.getLevel() == 1) {
            tv2_2.setText("可升级至2星");
        } else if (upgradePetBean2.getLevel() == 2) {
            tv2_2.setText("等级2");
        } else {
            tv2_2.setText("");
        }
        setBtnStatus(btn2, upgradePetBean2.getAccessType(), upgradePetBean2.getCoin());
    }

    public void initHeader6() {
        RecyclerView data_list = petListFragment.wallpaperHeader.findViewById(R.id.data_list);
        TextView tv_allowner = petListFragment.wallpaperHeader.findViewById(R.id.all_tv);


        // Wallpaper adapter built with fixed numeric arguments; paging works like the hot pet
        // list, with results arriving through dealHotWallpaperData.
        hotWallpaperAdapter = new ThemeItemAdapter(false, null, 114, 202, 12);
        hotWallpaperAdapter.setLoadMoreView(new CustomHonizonLoadMoreView());
        hotWallpaperAdapter.setEnableLoadMore(true);
        hotWallpaperAdapter.notifyLoadMoreToLoading();
        hotWallpaperAdapter.setOnLoadMoreListener(() -> {
            petListFragment.loadHotWallpaperList();
        }, data_list);

        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);

        data_list.setLayoutManager(manager);
        data_list.setAdapter(hotWallpaperAdapter);
        hotWallpaperAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Unlike the hot pet list, the wallpaper position is passed through unshifted.
            petListFragment.gotoWallpaperDetail(position);
        });


        tv_allowner.setOnClickListener(v -> {

            petListFragment.gotoWallpaperList();
        });

    }


    public void dealHotWallpaperData(Object obj) {
        WallpaperRet result = (WallpaperRet) obj;
        // Same paging rule as dealHotData but counted with NUM_PAGER2. Because that counter starts
        // at 1, an empty first result still goes through addData before loadMoreEnd.
        if (result.getList().size() < NUM_LIMIT) {
            if (NUM_PAGER2 == 0) {
                if (result.getList().size() > 0)
                    hotWallpaperAdapter.addData(result.getList());
            } else {
                hotWallpaperAdapter.addData(result.getList());
            }
            hotWallpaperAdapter.loadMoreEnd();
        } else {
            hotWallpaperAdapter.addData(result.getList());
            hotWallpaperAdapter.loadMoreComplete();
            NUM_PAGER2++;
        }
    }

    public ThemeItemAdapter hotWallpaperAdapter;

    /**
     * Called after one pet's access state changes. The card for that pet takes the new state, and
     * the other cards on these headers fall back to STATUS_USE when that applies.
     */
    public void refreshBtnStatus(int petCfgId, int newAccessType, long coin) {

        // The recent-pet card is only touched once initHeader3 has found a last pet.
        if (lastPet != null) {
            MqButton btn = petListFragment.hadHeader.findViewById(R.id.pet_action_tv);
            TextView tv2 = petListFragment.hadHeader.findViewById(R.id.pet_desc_tv);
            // lastPet takes the state that its button shows.
            if (petCfgId == lastPet.getCfgId()) {
                lastPet.setAccessType(newAccessType);
                setBtnStatus(btn, newAccessType, coin);
                if (newAccessType == PetItemAdapter.STATUS_USING) {
                    tv2.setText("正在使用");
                } else {
                    tv2.setText("上次使用");
                }
            } else {
                // Any other pet changing makes lastPet show plain use. Passing coin here has no
                // visible effect, since setBtnStatus reads coin only for STATUS_PAY_OPEN.
                lastPet.setAccessType(PetItemAdapter.STATUS_USE);
                setBtnStatus(btn, PetItemAdapter.STATUS_USE, coin);
                tv2.setText("上次使用");
            }
        }
        MqButton btn = petListFragment.upHeader.findViewById(R.id.game_action_tv);
        Group ll_coin = petListFragment.upHeader.findViewById(R.id.pet_coin_gp);
        Group ll_coin2 = petListFragment.upHeader.findViewById(R.id.pet_coin_gp2);
        // Relies on refreshUpgradePet having set upgradePetBean1. The coin group shows only while
        // the new state is STATUS_PAY_OPEN.
        if (petCfgId == upgradePetBean1.getCfgId()) {
            ll_coin.setVisibility(newAccessType == PetItemAdapter.STATUS_PAY_OPEN ? View.VISIBLE : View.GONE);
            upgradePetBean1.setAccessType(newAccessType);
            setBtnStatus(btn, newAccessType, coin);
        } else {
            // A non-matching upgrade card changes only if it is now owned; otherwise its current
            // state and button stay as they are.
            if (PetDataSource.getInstance().findOwnPetById(upgradePetBean1.getCfgId()) != null) {
                ll_coin.setVisibility(View.GONE);
                upgradePetBean1.setAccessType(PetItemAdapter.STATUS_USE);
                setBtnStatus(btn, PetItemAdapter.STATUS_USE, coin);
            }
        }

        MqButton btn2 = petListFragment.upHeader.findViewById(R.id.game_action_tv2);
        // Second upgrade card, handled by the same rules as the first.
        if (petCfgId == upgradePetBean2.getCfgId()) {
            ll_coin2.setVisibility(newAccessType == PetItemAdapter.STATUS_PAY_OPEN ? View.VISIBLE : View.GONE);

            upgradePetBean2.setAccessType(newAccessType);
            setBtnStatus(btn2, newAccessType, coin);
        } else {
            if (PetDataSource.getInstance().findOwnPetById(upgradePetBean2.getCfgId()) != null) {
                ll_coin2.setVisibility(View.GONE);
                upgradePetBean2.setAccessType(PetItemAdapter.STATUS_USE);
                setBtnStatus(btn2, PetItemAdapter.STATUS_USE, coin);
            }

        }
    }

    // 按宠物状态设置按钮样式和文字，状态为2时返回false
    private boolean setBtnStatus(MqButton btn, int status, long coin) {
        // Border width and colour are cleared first because only the using state sets a border.
        // Without this, a reused button would keep the border after leaving that state.
        btn.setMqButton_mqb_border_width(0);
        btn.setMqButton_mqb_border_color(0);
        KLog.a("setBtnStatus-" + status);
        switch (status) {
            case PetItemAdapter.STATUS_FREE_OPEN:

                btn.setMqButton_mqb_type(1);
                btn.setMqButton_mqb_label("免费开启");
                break;
            case PetItemAdapter.STATUS_PAY_OPEN:
                btn.setMqButton_mqb_type(0);
                // When there is a coin price the label is left empty, because the price is shown
                // in the separate coin group.
                btn.setMqButton_mqb_label(coin > 0 ? "" : "立即开启");
                break;
            case PetItemAdapter.STATUS_USING:
                btn.setMqButton_mqb_border_width(DisplayLess.$dp2px(1));
                btn.setMqButton_mqb_border_color(Color.parseColor("#FF8C66"));
                btn.setMqButton_mqb_type(5);
                btn.setMqButton_mqb_label("修改状态");
                // This state calls setRes itself and returns early, so it skips the shared setRes
                // call at the end.
                btn.setRes();
                return false;
            case PetItemAdapter.STATUS_DOWNLOADING:
                btn.setMqButton_mqb_type(5);
                btn.setMqButton_mqb_label("正在下载");

                break;
            case PetItemAdapter.STATUS_USE:
                btn.setMqButton_mqb_type(1);
                btn.setMqButton_mqb_label("使用");
                break;
            case PetItemAdapter.STATUS_LIMIT_OPEN:
                btn.setMqButton_mqb_type(1);
                btn.setMqButton_mqb_label("限时开启");
                break;
            default:
                // An unknown status leaves the type and label unchanged, but the cleared border is
                // still applied through setRes.
                break;
        }
        btn.setRes();
        return true;

    }
}
