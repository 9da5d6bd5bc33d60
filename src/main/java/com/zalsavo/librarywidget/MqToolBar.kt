/*
 * A toolbar view that reads its title, colors, navigation and pop-button settings from XML
 * attributes. It inflates its layout through data binding and applies those settings once during
 * init. Values flow from the styled attributes into private fields, and setRes then pushes them
 * onto the bound child views. Taps on the back and pop areas go to an IToolbarClick listener,
 * which must be set with setOnToolbarListener before any tap, because the lateinit field is read
 * on click. setFilter and clearFilter later switch the icons and title between a tinted look on a
 * white background and an untinted look on a transparent background.
 */
package com.zalsavo.librarywidget

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuffColorFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import baselibrary.ui.widget.BaseView

import com.zalsavo.librarywidget.databinding.WToolbarLayBinding

class MqToolBar(context: Context?, attrs: AttributeSet?) : BaseView(context, attrs) {
    private var navIcon: Int = 0
    private var showNav: Boolean = true
    private var title: String? = null
    private var titleColor: Int = 0
    private var titleMargin: Float = 0f
    private var titlePos: Int = 0
    private var popIcon: Int = 0
    private var popLabel: String? = null

    /**
     * Assigned in init, and reading it before then throws because it is lateinit.
     */
    lateinit var mqToolbarLayBinding: WToolbarLayBinding
    lateinit var toolbarListener: IToolbarClick

    override fun getLayoutId(): Int {
        return R.layout.w_toolbar_lay
    }

    override fun getStyleAttr(): IntArray {
        return R.styleable.MqToolbar
    }

    /**
     * Attributes are read and recycled first, then the layout is inflated, and only after that can
     * setRes touch the bound views.
     */
    override fun init(attrs: AttributeSet) {
        super.init(attrs)
        try {
            navIcon =
                ta.getResourceId(R.styleable.MqToolbar_w_toolbar_nav_icon, 0)
            showNav =
                ta.getBoolean(R.styleable.MqToolbar_w_toolbar_show_nav, true)
            title = ta.getString(R.styleable.MqToolbar_w_toolbar_title)
            // The default is an opaque near-white (#FFFAFA); being nonzero, it passes the check below.
            titleColor =
                ta.getColor(R.styleable.MqToolbar_w_toolbar_titleColor, 0xfffffafa.toInt())
            titleMargin =
                ta.getDimension(R.styleable.MqToolbar_w_toolbar_title_margin, 0f)
            // Defaults to 1, which setRes maps to centered gravity.
            titlePos =
                ta.getInt(R.styleable.MqToolbar_w_toolbar_title_pos, 1)


            popIcon =
                ta.getResourceId(R.styleable.MqToolbar_w_toolbar_pop, 0)
            popLabel =
                ta.getString(R.styleable.MqToolbar_w_toolbar_pop_label)
        } finally {
            ta.recycle()
        }

        mqToolbarLayBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            getLayoutId(),
            this,
            true
        )
        setRes()
    }

    /**
     * Overrides the tint and title color applied by setRes; popTv keeps whatever text color it
     * already had.
     */
    fun setFilter(filterColor: PorterDuffColorFilter) {
        mqToolbarLayBinding.backIv.setColorFilter(filterColor)
        mqToolbarLayBinding.popIv.setColorFilter(filterColor)
        mqToolbarLayBinding.titleTv.setTextColor(Color.parseColor("#303233"))
        this.setBackgroundColor(Color.WHITE)
    }

    /**
     * Removes every tint on both icons, including the titleColor tint from setRes, and sets the
     * background to transparent (0).
     */
    fun clearFilter() {
        mqToolbarLayBinding.backIv.clearColorFilter()
        mqToolbarLayBinding.popIv.clearColorFilter()
        mqToolbarLayBinding.titleTv.setTextColor(Color.parseColor("#FFFFFF"))
        this.setBackgroundColor(0)
    }

    private fun setRes() {


        //设置标题你的颜色
        mqToolbarLayBinding.titleTv.setTextColor(titleColor)

        //设置标题内容
        mqToolbarLayBinding.titleTv.text = title

        // A titleColor of exactly 0 skips all icon tinting and leaves the layout defaults. When a
        // custom navIcon is given, it is shown untinted, and only the default back icon gets the
        // titleColor tint.
        if (titleColor != 0) {
            //设置back button icon
            if (navIcon != 0) {
                mqToolbarLayBinding.backIv.setImageResource(navIcon)
            } else {
                mqToolbarLayBinding.backIv.setColorFilter(titleColor)
            }

            mqToolbarLayBinding.popIv.setColorFilter(titleColor)
            mqToolbarLayBinding.popTv.setTextColor(titleColor)
        }

        val params = mqToolbarLayBinding.titleTv.layoutParams as FrameLayout.LayoutParams
        //设置标题位置
        when (titlePos) {
            0 -> {
                params.gravity = Gravity.START
            }
            1 -> {
                params.gravity = Gravity.CENTER
            }
            2 -> {
                params.gravity = Gravity.RIGHT
            }
        }

        mqToolbarLayBinding.titleTv.layoutParams = params

        // The pop container is shown if either an icon or a label is set, and each child is shown
        // only for its own setting.
        if (popIcon != 0) {
            mqToolbarLayBinding.pop.visibility = View.VISIBLE
            mqToolbarLayBinding.popIv.visibility = View.VISIBLE
            //设置pop icon
            mqToolbarLayBinding.popIv.setImageResource(popIcon)
        }

        if (!TextUtils.isEmpty(popLabel)) {
            mqToolbarLayBinding.pop.visibility = View.VISIBLE
            mqToolbarLayBinding.popTv.visibility = View.VISIBLE
            //设置pop text
            mqToolbarLayBinding.popTv.text = popLabel
        }

        //是否显示返回按钮
        if (!showNav) {
            mqToolbarLayBinding.back.visibility = View.GONE
        }

        //返回按钮被点击了
        mqToolbarLayBinding.back.setOnClickListener {
            // Throws if setOnToolbarListener has not been called before this tap.
            toolbarListener.onNavCLick()
        }

        //pop button 被点击了
        mqToolbarLayBinding.pop.setOnClickListener {
            toolbarListener.onPopCLick()
        }
    }

    public fun setOnToolbarListener(toolbarListener: IToolbarClick){
        this.toolbarListener = toolbarListener
    }

    interface IToolbarClick {
        fun onNavCLick()

        fun onPopCLick()
    }
}
