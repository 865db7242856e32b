/*
 * Drives long-press dragging of service cards in a RecyclerView and shows a small settings popup
 * over a card when it is picked up. Banner cards cannot move and nothing can be dropped on them.
 * Grid layouts drag in four directions and linear ones vertically, with swiping off. A pickup by a
 * permitted user vibrates, raises the card's shadow and may offer hide and add buttons. Others are
 * passed to the listener's moveItem. Reorders, button taps and drag start and end are all reported
 * through OnItemMoveListener. setPresenter must be called before a permitted pickup, because the
 * presenter's getHitCard list is read then.
 */
package com.edu.eduapp.function.home.vservice.main;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.edu.eduapp.R;
import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.function.home.service.ServicePresenter;
import com.edu.eduapp.function.home.vservice.main.holder.BannerHolder;
import com.edu.eduapp.function.home.vservice.main.holder.MyServiceHolder;
import com.edu.eduapp.function.home.vservice.main.holder.NoticeHolder;
import com.edu.eduapp.function.home.vservice.main.holder.ServiceREHolder;
import com.edu.eduapp.function.home.vservice.main.holder.SpecialHolder;
import com.edu.eduapp.koltin.TalkingTools;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.edu.eduapp.widget.popup.QMUIPopup;
import com.edu.eduapp.widget.popup.QMUIPopups;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class ServiceDragHelperCallback extends ItemTouchHelper.Callback implements View.OnClickListener {
    private Context context;
    private OnItemMoveListener itemMoveListener;
    /**
     * The popup for the card last picked up, kept so a drag or button tap can dismiss it.
     */
    private QMUIPopup mNormalPopup;
    /**
     * Null until setPresenter; onSelectedChanged reads it on every permitted pickup.
     */
    private ServicePresenter presenter;

    public void setPresenter(ServicePresenter presenter) {
        this.presenter = presenter;
    }

    public ServiceDragHelperCallback(Context context, OnItemMoveListener itemMoveListener) {
        this.context = context;
        this.itemMoveListener = itemMoveListener;
    }


    /**
     * Returns drag flags only; the swipe flags are 0 in every branch, so no card can be swiped.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Zero flags make a banner card immovable.
        if (viewHolder instanceof BannerHolder) {
            //置顶卡片
            return 0;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            //如果是网格布局或者瀑布流布局
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        } else {
            //否则就是线性布局
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlags, 0);
        }
    }


    /**
     * Refusing a banner target keeps cards from moving past it. On other targets the listener does
     * the reorder, and true tells the helper the swap happened. An event count is recorded for
     * each swap.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (target instanceof BannerHolder)
            return false;
        TalkingTools.INSTANCE.onEventCount("服务-卡片-长按-移动位置");
        itemMoveListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    /**
     * Never reached: swiping is disabled here and no swipe flags are given.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }


    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // Only vertical movement dismisses the popup; a purely horizontal drag in a grid leaves it
        // open.
        if (dY > 0 || dY < 0) {
            //有滑动时关闭之前的弹窗
            if (mNormalPopup != null) mNormalPopup.dismiss();
        }
    }

    /**
     * A non-zero actionState means a card was picked up, and 0 goes straight to the super call. A
     * user failing the access check has the holder passed to moveItem, and the super call is
     * skipped.
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != 0) {
            if (!UserSPUtil.notAllowAccessTo(context)) {
                itemMoveListener.isUp(true);
                //移动的时候显示弹窗
                Vibrator vibrator = (Vibrator) MyApplication.getContext().getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(200);
                // The shadow is raised while held and reset to 0 in clearView.
                setShadowAlpha(viewHolder.itemView, 2.0f);

                TalkingTools.INSTANCE.onEventCount("服务-卡片-长按");
                //弹出卡片设置框
                boolean isFull = presenter.getHitCard().isEmpty();
                // These four holder types get no hide button.
                boolean isLabel = (viewHolder instanceof MyServiceHolder) || (viewHolder instanceof ServiceREHolder)
                        || (viewHolder instanceof NoticeHolder) || (viewHolder instanceof SpecialHolder);

                // With neither button to show, no popup is built. If only isLabel is false, just
                // the hide button shows; if only isFull is false, just the add button shows.
                if (isFull && isLabel) {
                    super.onSelectedChanged(viewHolder, actionState);
                    return;
                }

                // The card is passed as parent for layout params only; the content is not attached
                // to it.
                View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_service_card_setting_layout, (ViewGroup) viewHolder.itemView, false);

                TextView hintCard = contentView.findViewById(R.id.hintCard);
                if (isLabel) hintCard.setVisibility(View.GONE);
                else {
                    hintCard.setOnClickListener(this);
                    // The card's adapter position at pickup, read back in onClick.
                    hintCard.setTag(viewHolder.getAdapterPosition());
                }

                TextView addCard = contentView.findViewById(R.id.addCard);
                if (isFull) addCard.setVisibility(View.GONE);
                else addCard.setOnClickListener(this);

                // Touching outside dismisses the popup and hands the holder to the listener's
                // moveItem.
                mNormalPopup = QMUIPopups.popup(context, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .preferredDirection(0)
                        .view(contentView)
                        .skinManager(QMUISkinManager.defaultInstance(context))
                        .edgeProtection(QMUIDisplayHelper.dp2px(context, 20))
                        .shadow(false)
                        .arrow(true)
                        .dismissIfOutsideTouch(true)
                        .setOutSideListener(() -> itemMoveListener.moveItem(viewHolder))
                        .animStyle(0)
                        .radius(QMUIDisplayHelper.dp2px(context, 5));

                mNormalPopup.bgColorAttr(R.attr.service_black_color);
                mNormalPopup.borderWidth(0);

                mNormalPopup.show(viewHolder.itemView);

                // The popup is made 70% opaque after it is shown.
                mNormalPopup.getDecorView().setAlpha(0.7f);

            } else {
                itemMoveListener.moveItem(viewHolder);
                return;
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * Tells the listener first, then dismisses the popup; the hide tag holds the Integer set in
     * onSelectedChanged.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.hintCard) {
            itemMoveListener.hintCard((Integer) v.getTag());
            if (mNormalPopup != null) mNormalPopup.dismiss();
        } else if (v.getId() == R.id.addCard) {
            itemMoveListener.addCard();
            if (mNormalPopup != null) mNormalPopup.dismiss();
        }

    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    /**
     * Returns false for three holder types, and the superclass decides for all others.
     * NoticeHolder is not excluded, so it can still be long-pressed, though it gets no hide
     * button.
     */
    @Override
    public boolean isCanLongSelect(RecyclerView.ViewHolder viewHolder) {
        //我的服务无法长按
        if (viewHolder instanceof MyServiceHolder)
            return false;
        else if (viewHolder instanceof ServiceREHolder)//最新和推荐无法长按
            return false;
        else if (viewHolder instanceof SpecialHolder)//专题无法长按
            return false;

        return super.isCanLongSelect(viewHolder);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }


    /**
     * Runs when the drag ends and undoes the pickup: isUp(false) pairs with isUp(true), and the
     * shadow is reset.
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Log.e("CC", "clearView 排序完成");
        itemMoveListener.isUp(false);
        setShadowAlpha(viewHolder.itemView, 0.0f);
        super.clearView(recyclerView, viewHolder);
    }

    /**
     * Only the three QMUI layout types are handled; any other root view keeps its shadow
     * unchanged.
     */
    private void setShadowAlpha(View itemView, float shadowAlpha) {
        if (itemView instanceof QMUILinearLayout) {
            ((QMUILinearLayout) itemView).setShadowAlpha(shadowAlpha);
        } else if (itemView instanceof QMUIConstraintLayout) {
            ((QMUIConstraintLayout) itemView).setShadowAlpha(shadowAlpha);
        } else if (itemView instanceof QMUIFrameLayout) {
            ((QMUIFrameLayout) itemView).setShadowAlpha(shadowAlpha);
        }
    }


    /**
     * Receives drag results and popup actions. isUp is true on a permitted pickup and false when
     * the drag ends.
     */
    public interface OnItemMoveListener {
        // 拖拽切换时调用
        void onItemMove(int fromPosition, int toPosition);

        /**
         * A no-op by default. It is called when a restricted user picks up a card, or when a touch
         * falls outside the popup.
         */
        default void moveItem(RecyclerView.ViewHolder viewHolder) {
        }

        void addCard();

        /**
         * Receives the adapter position recorded when the card was picked up, which may differ
         * after later moves.
         */
        void hintCard(int adapterPosition);

        void isUp(boolean b);
    }
}
