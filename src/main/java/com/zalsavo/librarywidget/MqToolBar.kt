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
    private var WToolbar_w_toolbar_nav_icon: Int = 0
    private var WToolbar_w_toolbar_show_nav: Boolean = true
    private var WToolbar_w_toolbar_title: String? = null
    private var WToolbar_w_toolbar_titleColor: Int = 0
    private var WToolbar_w_toolbar_title_margin: Float = 0f
    private var WToolbar_w_toolbar_title_pos: Int = 0
    private var WToolbar_w_toolbar_pop: Int = 0
    private var WToolbar_w_toolbar_pop_label: String? = null

    lateinit var mqToolbarLayBinding: WToolbarLayBinding
    lateinit var toolbarListener: IToolbarClick

    override fun getLayoutId(): Int {
        return R.layout.w_toolbar_lay
    }

    override fun getStyleAttr(): IntArray {
        return R.styleable.MqToolbar
    }

    override fun init(attrs: AttributeSet) {
        super.init(attrs)
        try {
            WToolbar_w_toolbar_nav_icon =
                ta.getResourceId(R.styleable.MqToolbar_w_toolbar_nav_icon, 0)
            WToolbar_w_toolbar_show_nav =
                ta.getBoolean(R.styleable.MqToolbar_w_toolbar_show_nav, true)
            WToolbar_w_toolbar_title = ta.getString(R.styleable.MqToolbar_w_toolbar_title)
            // The default is an opaque near-white (#FFFAFA); being nonzero, it passes the check below.
            WToolbar_w_toolbar_titleColor =
                ta.getColor(R.styleable.MqToolbar_w_toolbar_titleColor, 0xfffffafa.toInt())
            WToolbar_w_toolbar_title_margin =
                ta.getDimension(R.styleable.MqToolbar_w_toolbar_title_margin, 0f)
            WToolbar_w_toolbar_title_pos =
                ta.getInt(R.styleable.MqToolbar_w_toolbar_title_pos, 1)


            WToolbar_w_toolbar_pop =
                ta.getResourceId(R.styleable.MqToolbar_w_toolbar_pop, 0)
            WToolbar_w_toolbar_pop_label =
                ta.getString(R.styleable.MqToolbar_w_toolbar_pop_label)
        } finally {
            // Recycling in finally returns the typed array even if a read throws, so ta must not
            // be read after this point.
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

    fun setFilter(filterColor: PorterDuffColorFilter) {
        mqToolbarLayBinding.backIv.setColorFilter(filterColor)
        mqToolbarLayBinding.popIv.setColorFilter(filterColor)
        mqToolbarLayBinding.titleTv.setTextColor(Color.parseColor("#303233"))
        this.setBackgroundColor(Color.WHITE)
    }

    /**
     * This sets a white title and transparent background rather than restoring the colors from the
     * attributes.
     */
    fun clearFilter() {
        mqToolbarLayBinding.backIv.clearColorFilter()
        mqToolbarLayBinding.popIv.clearColorFilter()
        mqToolbarLayBinding.titleTv.setTextColor(Color.parseColor("#FFFFFF"))
        this.setBackgroundColor(0)
    }

    private fun setRes() {


        //设置标题你的颜色
        mqToolbarLayBinding.titleTv.setTextColor(WToolbar_w_toolbar_titleColor)

        //设置标题内容
        mqToolbarLayBinding.titleTv.text = WToolbar_w_toolbar_title

        // Icons and the pop label are tinted only when titleColor is nonzero, which means only an
        // explicit zero color skips this block.
        if (WToolbar_w_toolbar_titleColor != 0) {
            //设置back button icon
            if (WToolbar_w_toolbar_nav_icon != 0) {
                mqToolbarLayBinding.backIv.setImageResource(WToolbar_w_toolbar_nav_icon)
            } else {
                // A custom nav icon is left untinted; only the layout's own back icon takes the
                // title color.
                mqToolbarLayBinding.backIv.setColorFilter(WToolbar_w_toolbar_titleColor)
            }

            mqToolbarLayBinding.popIv.setColorFilter(WToolbar_w_toolbar_titleColor)
            mqToolbarLayBinding.popTv.setTextColor(WToolbar_w_toolbar_titleColor)
        }

        val params = mqToolbarLayBinding.titleTv.layoutParams as FrameLayout.LayoutParams
        //设置标题位置
        when (WToolbar_w_toolbar_title_pos) {
            0 -> {
                params.gravity = Gravity.START
            }
            1 -> {
                params.gravity = Gravity.CENTER
            }
            2 -> {
                // RIGHT is absolute, so it does not flip in right-to-left layouts as START does.
                params.gravity = Gravity.RIGHT
            }
        }

        mqToolbarLayBinding.titleTv.layoutParams = params

        // The pop container shows if either an icon or a label is set, and each child shows on its
        // own.
        if (WToolbar_w_toolbar_pop != 0) {
            mqToolbarLayBinding.pop.visibility = View.VISIBLE
            mqToolbarLayBinding.popIv.visibility = View.VISIBLE
            //设置pop icon
            mqToolbarLayBinding.popIv.setImageResource(WToolbar_w_toolbar_pop)
        }

        if (!TextUtils.isEmpty(WToolbar_w_toolbar_pop_label)) {
            mqToolbarLayBinding.pop.visibility = View.VISIBLE
            mqToolbarLayBinding.popTv.visibility = View.VISIBLE
            //设置pop text
            mqToolbarLayBinding.popTv.text = WToolbar_w_toolbar_pop_label
        }

        //是否显示返回按钮
        if (!WToolbar_w_toolbar_show_nav) {
            mqToolbarLayBinding.back.visibility = View.GONE
        }

        //返回按钮被点击了
        mqToolbarLayBinding.back.setOnClickListener {
            // toolbarListener is lateinit, so a click before setOnToolbarListener throws
            // UninitializedPropertyAccessException.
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
