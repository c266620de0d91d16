/*
 * Draws a car diagram of 31 numbered parts, where each part can be marked one or more times, and
 * shows the count in a badge beside the part. A tap on a part, on its highlight overlay or on its
 * badge raises that part's count and reveals the overlay and badge. It then reports the part's id
 * and fixed name to the one registered listener. A saved list of exceptions can be replayed to
 * rebuild overlays and counts, filling in each entry's part name, and a single mark can be removed
 * to lower a count and hide the part at zero. The 31 integer counters are the only state; the tap
 * handler, the replay method and the removal method all read and write them, so they must keep the
 * same id-to-view and id-to-name mapping.
 */
package com.telvalin.service.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvalin.service.R;
import com.telvalin.service.net.yz.model.GetDeliveryTaskAndReportsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆外观异常选择
 */
public class VehicleOutsideAbnormalSelectionView extends FrameLayout implements View.OnClickListener {
    /**
     * Creation from code passes null attributes down the constructor chain, so whichever
     * constructor runs, the three-argument one ends up calling init exactly once.
     */
    public VehicleOutsideAbnormalSelectionView(Context context) {
        this(context, null);
    }

    /**
     * Layout inflation from XML enters here; the style attribute of 0 means no theme attribute
     * supplies default styling.
     */
    public VehicleOutsideAbnormalSelectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VehicleOutsideAbnormalSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The FrameLayout must be fully built by super before init inflates children into it, so
        // this order cannot be swapped.
        super(context, attrs, defStyleAttr);
        // Every view field is assigned in init and nowhere else, so the public methods assume
        // construction has finished and that every lookup found its view.
        init(context, attrs);
    }

    /**
     * Single receiver of tap results. While it is null, onClick returns without doing anything, so
     * taps change no count or overlay until a listener is set.
     */
    private ComponentSelectionListener mClickListener;

    /**
     * Builds the view tree and registers this view as the click listener of every tap target. The
     * ids looked up here must all exist in the inflated layout, because each one is later
     * dereferenced without a null check.
     */
    private void init(Context context, AttributeSet attrs) {
        // Passing this as the root with attachToRoot true makes the layout's views children of
        // this FrameLayout, which is what lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.vehicle_outside_abnormal_selection_view, this, true);
        // Each part has a base image mIvN and an overlay mIvNSel, and N is the component id from 1
        // to 31 used by onClick, setVehiclePartsSelection and clearVehiclePartsSelection.
        mIv19 = findViewById(R.id.mIv19);
        mIv19Sel = findViewById(R.id.mIv19Sel);
        mIv1 = findViewById(R.id.mIv1);
        mIv1Sel = findViewById(R.id.mIv1Sel);
        mIv9 = findViewById(R.id.mIv9);
        mIv9Sel = findViewById(R.id.mIv9Sel);
        mIv20 = findViewById(R.id.mIv20);
        mIv20Sel = findViewById(R.id.mIv20Sel);
        mIv2 = findViewById(R.id.mIv2);
        mIv3 = findViewById(R.id.mIv3);
        mIv3Sel = findViewById(R.id.mIv3Sel);
        mIv4 = findViewById(R.id.mIv4);
        mIv5 = findViewById(R.id.mIv5);
        mIv7 = findViewById(R.id.mIv7);
        mIv6 = findViewById(R.id.mIv6);
        mIv6Sel = findViewById(R.id.mIv6Sel);
        mIv2Sel = findViewById(R.id.mIv2Sel);
        mIv4Sel = findViewById(R.id.mIv4Sel);
        // Parts 5 and 13 also have a RelativeLayout overlay. These containers, not mIv5Sel or
        // mIv13Sel, are what the other methods show and hide for those two ids.
        mRel5Sel = findViewById(R.id.mRel5Sel);
        mIv5Sel = findViewById(R.id.mIv5Sel);
        mIv7Sel = findViewById(R.id.mIv7Sel);
        mIv18 = findViewById(R.id.mIv18);
        mIv18Sel = findViewById(R.id.mIv18Sel);
        mIv17 = findViewById(R.id.mIv17);
        mIv17Sel = findViewById(R.id.mIv17Sel);
        mIv10 = findViewById(R.id.mIv10);
        mIv11 = findViewById(R.id.mIv11);
        mIv11Sel = findViewById(R.id.mIv11Sel);
        mIv12 = findViewById(R.id.mIv12);
        mIv13 = findViewById(R.id.mIv13);
        mIv15 = findViewById(R.id.mIv15);
        mIv14 = findViewById(R.id.mIv14);
        mIv14Sel = findViewById(R.id.mIv14Sel);
        mIv10Sel = findViewById(R.id.mIv10Sel);
        mIv12Sel = findViewById(R.id.mIv12Sel);

        mRel13Sel = findViewById(R.id.mRel13Sel);
        mIv13Sel = findViewById(R.id.mIv13Sel);
        mIv15Sel = findViewById(R.id.mIv15Sel);
        mIv8 = findViewById(R.id.mIv8);
        mIv16 = findViewById(R.id.mIv16);
        mIv8Sel = findViewById(R.id.mIv8Sel);
        mIv16Sel = findViewById(R.id.mIv16Sel);
        // Ids 23 to 31 follow the same image-plus-overlay pattern as the lower ids and are handled
        // by the same three switches.
        mIv23 = findViewById(R.id.mIv23);
        mIv23Sel = findViewById(R.id.mIv23Sel);
        mIv24 = findViewById(R.id.mIv24);
        mIv24Sel = findViewById(R.id.mIv24Sel);
        mIv25 = findViewById(R.id.mIv25);
        mIv25Sel = findViewById(R.id.mIv25Sel);
        mIv26 = findViewById(R.id.mIv26);
        mIv26Sel = findViewById(R.id.mIv26Sel);
        mIv27 = findViewById(R.id.mIv27);
        mIv27Sel = findViewById(R.id.mIv27Sel);
        mIv28 = findViewById(R.id.mIv28);
        mIv28Sel = findViewById(R.id.mIv28Sel);
        mIv29 = findViewById(R.id.mIv29);
        mIv29Sel = findViewById(R.id.mIv29Sel);
        mIv31 = findViewById(R.id.mIv31);
        mIv31Sel = findViewById(R.id.mIv31Sel);
        mIv21 = findViewById(R.id.mIv21);
        mIv21Sel = findViewById(R.id.mIv21Sel);
        // Parts 21 and 22 each get a second overlay, and every method that changes the first
        // overlay of either part changes the second one the same way.
        mIv21Sel2 = findViewById(R.id.mIv21Sel2);
        mIv22 = findViewById(R.id.mIv22);
        mIv22Sel = findViewById(R.id.mIv22Sel);
        mIv22Sel2 = findViewById(R.id.mIv22Sel2);
        mIv30 = findViewById(R.id.mIv30);
        mIv30Sel = findViewById(R.id.mIv30Sel);

        // Count badges, one per component id. Their text is always written from the counter of the
        // same number, so badge N shows numberN as decimal text.
        mTvNum1 = findViewById(R.id.mTvNum1);
        mTvNum2 = findViewById(R.id.mTvNum2);
        mTvNum3 = findViewById(R.id.mTvNum3);
        mTvNum4 = findViewById(R.id.mTvNum4);
        mTvNum5 = findViewById(R.id.mTvNum5);
        mTvNum6 = findViewById(R.id.mTvNum6);
        mTvNum7 = findViewById(R.id.mTvNum7);
        mTvNum8 = findViewById(R.id.mTvNum8);
        mTvNum9 = findViewById(R.id.mTvNum9);
        mTvNum10 = findViewById(R.id.mTvNum10);
        mTvNum11 = findViewById(R.id.mTvNum11);
        mTvNum12 = findViewById(R.id.mTvNum12);
        mTvNum13 = findViewById(R.id.mTvNum13);
        mTvNum14 = findViewById(R.id.mTvNum14);
        mTvNum15 = findViewById(R.id.mTvNum15);
        mTvNum16 = findViewById(R.id.mTvNum16);
        mTvNum17 = findViewById(R.id.mTvNum17);
        mTvNum18 = findViewById(R.id.mTvNum18);
        mTvNum19 = findViewById(R.id.mTvNum19);
        mTvNum20 = findViewById(R.id.mTvNum20);
        mTvNum21 = findViewById(R.id.mTvNum21);
        mTvNum22 = findViewById(R.id.mTvNum22);
        mTvNum23 = findViewById(R.id.mTvNum23);
        mTvNum24 = findViewById(R.id.mTvNum24);
        mTvNum25 = findViewById(R.id.mTvNum25);
        mTvNum26 = findViewById(R.id.mTvNum26);
        mTvNum27 = findViewById(R.id.mTvNum27);
        mTvNum28 = findViewById(R.id.mTvNum28);
        mTvNum29 = findViewById(R.id.mTvNum29);
        mTvNum30 = findViewById(R.id.mTvNum30);
        mTvNum31 = findViewById(R.id.mTvNum31);

        // Every part image and overlay shares this view as its listener, so one onClick dispatches
        // on the tapped view's id. Tapping an overlay that already covers a part counts as one
        // more tap on that part.
        mIv21.setOnClickListener(this);
        mIv21Sel.setOnClickListener(this);
        mIv21Sel2.setOnClickListener(this);
        mIv22.setOnClickListener(this);
        mIv22Sel.setOnClickListener(this);
        mIv22Sel2.setOnClickListener(this);
        mIv30.setOnClickListener(this);
        mIv30Sel.setOnClickListener(this);
        mIv19.setOnClickListener(this);
        mIv19Sel.setOnClickListener(this);
        mIv1.setOnClickListener(this);
        mIv9.setOnClickListener(this);
        mIv1Sel.setOnClickListener(this);
        mIv20.setOnClickListener(this);
        mIv20Sel.setOnClickListener(this);
        mIv2.setOnClickListener(this);
        mIv3.setOnClickListener(this);
        mIv3Sel.setOnClickListener(this);
        mIv4.setOnClickListener(this);
        mIv5.setOnClickListener(this);
        mIv7.setOnClickListener(this);
        mIv6.setOnClickListener(this);
        mIv6Sel.setOnClickListener(this);
        mIv2Sel.setOnClickListener(this);
        mIv4Sel.setOnClickListener(this);
        mIv5Sel.setOnClickListener(this);
        mIv7Sel.setOnClickListener(this);
        mIv18.setOnClickListener(this);
        mIv18Sel.setOnClickListener(this);
        mIv17.setOnClickListener(this);
        mIv17Sel.setOnClickListener(this);
        mIv10.setOnClickListener(this);
        mIv11.setOnClickListener(this);
        mIv11Sel.setOnClickListener(this);
        mIv12.setOnClickListener(this);
        mIv13.setOnClickListener(this);
        mIv15.setOnClickListener(this);
        mIv14.setOnClickListener(this);
        mIv14Sel.setOnClickListener(this);
        mIv10Sel.setOnClickListener(this);
        mIv12Sel.setOnClickListener(this);
        mIv13Sel.setOnClickListener(this);
        mIv15Sel.setOnClickListener(this);
        mIv8.setOnClickListener(this);
        mIv16.setOnClickListener(this);
        mIv8Sel.setOnClickListener(this);
        mIv16Sel.setOnClickListener(this);
        mIv9Sel.setOnClickListener(this);
        mIv23.setOnClickListener(this);
        mIv23Sel.setOnClickListener(this);
        mIv24.setOnClickListener(this);
        mIv24Sel.setOnClickListener(this);
        mIv25.setOnClickListener(this);
        mIv25Sel.setOnClickListener(this);
        mIv26.setOnClickListener(this);
        mIv26Sel.setOnClickListener(this);
        mIv27.setOnClickListener(this);
        mIv27Sel.setOnClickListener(this);
        mIv28.setOnClickListener(this);
        mIv28Sel.setOnClickListener(this);
        mIv29.setOnClickListener(this);
        mIv29Sel.setOnClickListener(this);
        mIv31.setOnClickListener(this);
        mIv31Sel.setOnClickListener(this);

        // Badges are tap targets too, so tapping a count raises it just like tapping the part.
        // Nothing in this view lowers a count except clearVehiclePartsSelection.
        mTvNum1.setOnClickListener(this);
        mTvNum2.setOnClickListener(this);
        mTvNum3.setOnClickListener(this);
        mTvNum4.setOnClickListener(this);
        mTvNum5.setOnClickListener(this);
        mTvNum6.setOnClickListener(this);
        mTvNum7.setOnClickListener(this);
        mTvNum8.setOnClickListener(this);
        mTvNum9.setOnClickListener(this);
        mTvNum10.setOnClickListener(this);
        mTvNum11.setOnClickListener(this);
        mTvNum12.setOnClickListener(this);
        mTvNum13.setOnClickListener(this);
        mTvNum14.setOnClickListener(this);
        mTvNum15.setOnClickListener(this);
        mTvNum16.setOnClickListener(this);
        mTvNum17.setOnClickListener(this);
        mTvNum18.setOnClickListener(this);
        mTvNum19.setOnClickListener(this);
        mTvNum20.setOnClickListener(this);
        mTvNum21.setOnClickListener(this);
        mTvNum22.setOnClickListener(this);
        mTvNum23.setOnClickListener(this);
        mTvNum24.setOnClickListener(this);
        mTvNum25.setOnClickListener(this);
        mTvNum26.setOnClickListener(this);
        mTvNum27.setOnClickListener(this);
        mTvNum28.setOnClickListener(this);
        mTvNum29.setOnClickListener(this);
        mTvNum30.setOnClickListener(this);
        mTvNum31.setOnClickListener(this);
    }

    /**
     * Keeps only the latest listener and replaces any earlier one. Passing null switches off all
     * tap handling in onClick, including the badge updates.
     */
    public void setVehicleOutsideAbnormalSelectionListener(ComponentSelectionListener clickListener) {
        // Only onClick reads this field. Restoring and clearing work without a listener and never
        // call it.
        mClickListener = clickListener;
    }

    /**
     * The host implements this to learn which part was tapped. It is called once per accepted tap,
     * on the main thread that delivers clicks, after that part's badge already shows the new
     * count.
     */
    public interface ComponentSelectionListener {
        /***
         * 状态回调
         *
         * @param componentId   选中部件id
         * @param componentName 选中部件名称
         */
        void onComponentSelected(int componentId, String componentName);
    }

    /**
     * Container overlays for parts 5 and 13; making them visible is what marks those two parts as
     * selected.
     */
    private RelativeLayout mRel13Sel, mRel5Sel;

    /**
     * Selection overlays indexed by component id. Each one becomes VISIBLE when its part's count
     * is raised and INVISIBLE once the count falls to zero or below.
     */
    private ImageView mIv1Sel, mIv2Sel, mIv3Sel, mIv4Sel, mIv5Sel, mIv6Sel, mIv7Sel, mIv8Sel, mIv9Sel, mIv10Sel, mIv11Sel, mIv12Sel, mIv13Sel, mIv14Sel;
    /**
     * The second overlays of parts 21 and 22 sit at the end of this line; they follow the same
     * visibility as their first overlay.
     */
    private ImageView mIv15Sel, mIv16Sel, mIv17Sel, mIv18Sel, mIv19Sel, mIv20Sel, mIv21Sel, mIv22Sel, mIv23Sel, mIv24Sel, mIv25Sel, mIv26Sel, mIv27Sel, mIv28Sel, mIv29Sel, mIv30Sel, mIv31Sel, mIv21Sel2, mIv22Sel2;
    /**
     * Base part images are only tap targets here; no method in this view changes their visibility.
     */
    private ImageView mIv1, mIv2, mIv3, mIv4, mIv5, mIv6, mIv7, mIv8, mIv9, mIv10, mIv11, mIv12, mIv13, mIv14, mIv15, mIv16, mIv17, mIv18, mIv19, mIv20, mIv21, mIv22, mIv23, mIv24, mIv25, mIv26, mIv27, mIv28, mIv29, mIv30, mIv31;

    /**
     * Badge views, paired by number with the counters numberN that follow.
     */
    private TextView mTvNum1, mTvNum2, mTvNum3, mTvNum4, mTvNum5, mTvNum6, mTvNum7, mTvNum8, mTvNum9, mTvNum10, mTvNum11, mTvNum12, mTvNum13, mTvNum14, mTvNum15;
    private TextView mTvNum16, mTvNum17, mTvNum18, mTvNum19, mTvNum20, mTvNum21, mTvNum22, mTvNum23, mTvNum24, mTvNum25, mTvNum26, mTvNum27, mTvNum28, mTvNum29, mTvNum30, mTvNum31;

    //存储各个异常文字描述点击数量
    private int number1, number2, number3, number4, number5, number6, number7, number8, number9, number10, number11, number12, number13, number14, number15, number16, number17, number18, number19, number20, number21, number22, number23, number24, number25, number26, number27, number28, number29, number30, number31;

    /**
     * Grouped case labels send the part image, its overlay or overlays and its badge to the same
     * branch. Each branch shows the overlay and badge, adds one to the counter, writes the badge
     * text and then notifies the listener. Example: two taps on mIv3 and one on mTvNum3 leave
     * number3 at 3, the badge reading "3", and three calls of onComponentSelected(3, name).
     */
    @Override
    public void onClick(View v) {
        // The check wraps the whole switch, so without a listener a tap updates nothing. The view
        // therefore never shows a mark that no listener was told about.
        if (null != mClickListener) {
            // A view with any other id matches no case and the tap has no effect.
            switch (v.getId()) {
                case R.id.mIv1:
                case R.id.mIv1Sel:
                case R.id.mTvNum1:
                    // Overlay and badge are made visible on every tap, not just the first.
                    // Repeating this does no harm and keeps them shown after any earlier hiding.
                    mIv1Sel.setVisibility(View.VISIBLE);
                    mTvNum1.setVisibility(View.VISIBLE);
                    // The counter goes up before the text is written, so the badge includes this
                    // tap. For example, 0 becomes 1 and the badge reads "1".
                    number1++;
                    mTvNum1.setText(getString(number1));
                    // The listener is called last, after the view state is current. The id and
                    // name passed here must match those used for the same id in
                    // setVehiclePartsSelection.
                    mClickListener.onComponentSelected(1, "主驾驶侧前保险杠及前灯罩");
                    break;
                case R.id.mIv2:
                case R.id.mIv2Sel:
                case R.id.mTvNum2:
                    // Same steps for id 2. Ids 1 to 8 and 9 to 16 carry the same part names, one
                    // set for each side of the car, so a layout change to one side usually means
                    // the matching ids on the other side.
                    mIv2Sel.setVisibility(View.VISIBLE);
                    mTvNum2.setVisibility(View.VISIBLE);
                    number2++;
                    mTvNum2.setText(getString(number2));
                    mClickListener.onComponentSelected(2, "主驾驶侧前翼子板");
                    break;
                case R.id.mIv3:
                case R.id.mIv3Sel:
                case R.id.mTvNum3:
                    mIv3Sel.setVisibility(View.VISIBLE);
                    mTvNum3.setVisibility(View.VISIBLE);
                    number3++;
                    mTvNum3.setText(getString(number3));
                    mClickListener.onComponentSelected(3, "主驾驶侧前轮毂及轮胎");
                    break;
                case R.id.mIv4:
                case R.id.mIv4Sel:
                case R.id.mTvNum4:
                    mIv4Sel.setVisibility(View.VISIBLE);
                    mTvNum4.setVisibility(View.VISIBLE);
                    number4++;
                    mTvNum4.setText(getString(number4));
                    mClickListener.onComponentSelected(4, "主驾驶侧前门外侧");
                    break;
                case R.id.mIv5:
                case R.id.mIv5Sel:
                case R.id.mTvNum5:
                    // Part 5 shows its RelativeLayout overlay rather than mIv5Sel, and this is the
                    // same view that clearVehiclePartsSelection hides for id 5.
                    mRel5Sel.setVisibility(View.VISIBLE);
                    mTvNum5.setVisibility(View.VISIBLE);
                    number5++;
                    mTvNum5.setText(getString(number5));
                    mClickListener.onComponentSelected(5, "主驾驶侧后门外侧");
                    break;
                case R.id.mIv6:
                case R.id.mIv6Sel:
                case R.id.mTvNum6:
                    mIv6Sel.setVisibility(View.VISIBLE);
                    mTvNum6.setVisibility(View.VISIBLE);
                    number6++;
                    mTvNum6.setText(getString(number6));
                    mClickListener.onComponentSelected(6, "主驾驶侧后轮毂及轮胎");
                    break;
                case R.id.mIv7:
                case R.id.mIv7Sel:
                case R.id.mTvNum7:
                    mIv7Sel.setVisibility(View.VISIBLE);
                    mTvNum7.setVisibility(View.VISIBLE);
                    number7++;
                    mTvNum7.setText(getString(number7));
                    mClickListener.onComponentSelected(7, "主驾驶侧后翼子板");
                    break;
                case R.id.mIv8:
                case R.id.mIv8Sel:
                case R.id.mTvNum8:
                    mIv8Sel.setVisibility(View.VISIBLE);
                    mTvNum8.setVisibility(View.VISIBLE);
                    number8++;
                    mTvNum8.setText(getString(number8));
                    mClickListener.onComponentSelected(8, "主驾驶侧后保险杠及后灯罩");
                    break;
                case R.id.mIv9:
                case R.id.mIv9Sel:
                case R.id.mTvNum9:
                    // Id 9 opens the second side's sequence and repeats the steps of id 1 with its
                    // own views and counter.
                    mIv9Sel.setVisibility(View.VISIBLE);
                    mTvNum9.setVisibility(View.VISIBLE);
                    number9++;
                    mTvNum9.setText(getString(number9));
                    mClickListener.onComponentSelected(9, "副驾驶侧前保险杠及前灯罩");
                    break;
                case R.id.mIv10:
                case R.id.mIv10Sel:
                case R.id.mTvNum10:
                    mIv10Sel.setVisibility(View.VISIBLE);
                    mTvNum10.setVisibility(View.VISIBLE);
                    number10++;
                    mTvNum10.setText(getString(number10));
                    mClickListener.onComponentSelected(10, "副驾驶侧前翼子板");
                    break;
                case R.id.mIv11:
                case R.id.mIv11Sel:
                case R.id.mTvNum11:
                    mIv11Sel.setVisibility(View.VISIBLE);
                    mTvNum11.setVisibility(View.VISIBLE);
                    number11++;
                    mTvNum11.setText(getString(number11));
                    mClickListener.onComponentSelected(11, "副驾驶侧前轮毂及轮胎");
                    break;
                case R.id.mIv12:
                case R.id.mIv12Sel:
                case R.id.mTvNum12:
                    mIv12Sel.setVisibility(View.VISIBLE);
                    mTvNum12.setVisibility(View.VISIBLE);
                    number12++;
                    mTvNum12.setText(getString(number12));
                    mClickListener.onComponentSelected(12, "副驾驶侧前门外侧");
                    break;
                case R.id.mIv13:
                case R.id.mIv13Sel:
                case R.id.mTvNum13:
                    // Part 13 uses its RelativeLayout overlay in the same way as part 5, and
                    // clearVehiclePartsSelection hides that same container for id 13.
                    mRel13Sel.setVisibility(View.VISIBLE);
                    mTvNum13.setVisibility(View.VISIBLE);
                    number13++;
                    mTvNum13.setText(getString(number13));
                    mClickListener.onComponentSelected(13, "副驾驶侧后门外侧");
                    break;
                case R.id.mIv14:
                case R.id.mIv14Sel:
                case R.id.mTvNum14:
                    mIv14Sel.setVisibility(View.VISIBLE);
                    mTvNum14.setVisibility(View.VISIBLE);
                    number14++;
                    mTvNum14.setText(getString(number14));
                    mClickListener.onComponentSelected(14, "副驾驶侧后轮毂及轮胎");
                    break;
                case R.id.mIv15:
                case R.id.mIv15Sel:
                case R.id.mTvNum15:
                    mIv15Sel.setVisibility(View.VISIBLE);
                    mTvNum15.setVisibility(View.VISIBLE);
                    number15++;
                    mTvNum15.setText(getString(number15));
                    mClickListener.onComponentSelected(15, "副驾驶侧后翼子板");
                    break;
                case R.id.mIv16:
                case R.id.mIv16Sel:
                case R.id.mTvNum16:
                    mIv16Sel.setVisibility(View.VISIBLE);
                    mTvNum16.setVisibility(View.VISIBLE);
                    number16++;
                    mTvNum16.setText(getString(number16));
                    mClickListener.onComponentSelected(16, "副驾驶侧后保险杠及后灯罩");
                    break;
                case R.id.mIv17:
                case R.id.mIv17Sel:
                case R.id.mTvNum17:
                    // Ids 17 to 20 cover single parts that are not split by side, apart from the
                    // two mirrors at 19 and 20, and use the usual single overlay.
                    mIv17Sel.setVisibility(View.VISIBLE);
                    mTvNum17.setVisibility(View.VISIBLE);
                    number17++;
                    mTvNum17.setText(getString(number17));
                    mClickListener.onComponentSelected(17, "行李箱盖");
                    break;
                case R.id.mIv18:
                case R.id.mIv18Sel:
                case R.id.mTvNum18:
                    mIv18Sel.setVisibility(View.VISIBLE);
                    mTvNum18.setVisibility(View.VISIBLE);
                    number18++;
                    mTvNum18.setText(getString(number18));
                    mClickListener.onComponentSelected(18, "引擎盖");
                    break;
                case R.id.mIv19:
                case R.id.mIv19Sel:
                case R.id.mTvNum19:
                    mIv19Sel.setVisibility(View.VISIBLE);
                    mTvNum19.setVisibility(View.VISIBLE);
                    number19++;
                    mTvNum19.setText(getString(number19));
                    mClickListener.onComponentSelected(19, "主驾驶侧后视镜");
                    break;
                case R.id.mIv20:
                case R.id.mIv20Sel:
                case R.id.mTvNum20:
                    mIv20Sel.setVisibility(View.VISIBLE);
                    mTvNum20.setVisibility(View.VISIBLE);
                    number20++;
                    mTvNum20.setText(getString(number20));
                    mClickListener.onComponentSelected(20, "副驾驶侧后视镜");
                    break;
                // Part 21 has four tap targets: the image, both overlays and the badge. All four
                // raise the same counter by one per tap.
                case R.id.mIv21:
                case R.id.mIv21Sel:
                case R.id.mIv21Sel2:
                case R.id.mTvNum21:
                    // Both overlays are shown together, and clearVehiclePartsSelection hides them
                    // together, so the pair never shows half a selection.
                    mIv21Sel.setVisibility(View.VISIBLE);
                    mIv21Sel2.setVisibility(View.VISIBLE);
                    mTvNum21.setVisibility(View.VISIBLE);
                    number21++;
                    mTvNum21.setText(getString(number21));
                    mClickListener.onComponentSelected(21, "前挡风玻璃及雨刮器");
                    break;
                // Part 22 works like part 21, with two overlays and four tap targets feeding
                // counter 22.
                case R.id.mIv22:
                case R.id.mIv22Sel:
                case R.id.mIv22Sel2:
                case R.id.mTvNum22:
                    mIv22Sel.setVisibility(View.VISIBLE);
                    mIv22Sel2.setVisibility(View.VISIBLE);
                    mTvNum22.setVisibility(View.VISIBLE);
                    number22++;
                    mTvNum22.setText(getString(number22));
                    mClickListener.onComponentSelected(22, "后挡风玻璃及雨刮器");
                    break;
                case R.id.mIv23:
                case R.id.mIv23Sel:
                case R.id.mTvNum23:
                    mIv23Sel.setVisibility(View.VISIBLE);
                    mTvNum23.setVisibility(View.VISIBLE);
                    number23++;
                    mTvNum23.setText(getString(number23));
                    // Ids 23 to 31 use name strings for interior parts and the chassis, and
                    // otherwise follow the same single-overlay steps as ids 1 to 20.
                    mClickListener.onComponentSelected(23, "主驾驶侧前排门内侧");
                    break;
                case R.id.mIv24:
                case R.id.mIv24Sel:
                case R.id.mTvNum24:
                    mIv24Sel.setVisibility(View.VISIBLE);
                    mTvNum24.setVisibility(View.VISIBLE);
                    number24++;
                    mTvNum24.setText(getString(number24));
                    mClickListener.onComponentSelected(24, "主驾驶侧后排门内侧");
                    break;
                case R.id.mIv25:
                case R.id.mIv25Sel:
                case R.id.mTvNum25:
                    mIv25Sel.setVisibility(View.VISIBLE);
                    mTvNum25.setVisibility(View.VISIBLE);
                    number25++;
                    mTvNum25.setText(getString(number25));
                    mClickListener.onComponentSelected(25, "主驾驶座");
                    break;
                case R.id.mIv26:
                case R.id.mIv26Sel:
                case R.id.mTvNum26:
                    mIv26Sel.setVisibility(View.VISIBLE);
                    mTvNum26.setVisibility(View.VISIBLE);
                    number26++;
                    mTvNum26.setText(getString(number26));
                    mClickListener.onComponentSelected(26, "副驾驶座");
                    break;
                case R.id.mIv27:
                case R.id.mIv27Sel:
                case R.id.mTvNum27:
                    mIv27Sel.setVisibility(View.VISIBLE);
                    mTvNum27.setVisibility(View.VISIBLE);
                    number27++;
                    mTvNum27.setText(getString(number27));
                    mClickListener.onComponentSelected(27, "后排座椅");
                    break;
                case R.id.mIv28:
                case R.id.mIv28Sel:
                case R.id.mTvNum28:
                    mIv28Sel.setVisibility(View.VISIBLE);
                    mTvNum28.setVisibility(View.VISIBLE);
                    number28++;
                    mTvNum28.setText(getString(number28));
                    mClickListener.onComponentSelected(28, "副驾驶侧前排门内侧");
                    break;
                case R.id.mIv29:
                case R.id.mIv29Sel:
                case R.id.mTvNum29:
                    mIv29Sel.setVisibility(View.VISIBLE);
                    mTvNum29.setVisibility(View.VISIBLE);
                    number29++;
                    mTvNum29.setText(getString(number29));
                    mClickListener.onComponentSelected(29, "副驾驶侧后排门内侧");
                    break;
                case R.id.mIv30:
                case R.id.mIv30Sel:
                case R.id.mTvNum30:
                    mIv30Sel.setVisibility(View.VISIBLE);
                    mTvNum30.setVisibility(View.VISIBLE);
                    number30++;
                    mTvNum30.setText(getString(number30));
                    mClickListener.onComponentSelected(30, "仪表盘");
                    break;
                case R.id.mIv31:
                case R.id.mIv31Sel:
                case R.id.mTvNum31:
                    mIv31Sel.setVisibility(View.VISIBLE);
                    mTvNum31.setVisibility(View.VISIBLE);
                    number31++;
                    mTvNum31.setText(getString(number31));
                    // 31 is the highest id. The restore and clear switches also cover exactly 1 to
                    // 31, so ids outside that range get no view change anywhere.
                    mClickListener.onComponentSelected(31, "底盘");
                    break;
            }
        }
    }

    /**
     * 车辆零件异常选择回显
     */
    public List<GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean> setVehiclePartsSelection(List<GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean> carInspectionExceptionList){
        // Replays saved exceptions onto the diagram without calling the listener. Each entry's
        // componentId chooses the overlay and badge to show and the counter to raise, and the
        // entry's componentName is overwritten with the fixed name for that id. Counts are added
        // to what the view already holds, so replaying the same list twice doubles every badge.
        // Example: entries with ids 4, 4 and 30 on a fresh view leave number4 at 2 and number30 at
        // 1, with badges reading "2" and "1".
        List<GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean> carInspectionExceptionListBeans;
        // A null or empty list returns at once with the view unchanged, and the caller gets the
        // same reference back, null included.
        if(carInspectionExceptionList==null||carInspectionExceptionList.size()<=0){//空处理
            return carInspectionExceptionList;
        }else{
            carInspectionExceptionListBeans=new ArrayList<>();
            // Walks the list by index in its own order. Entries are changed in place, so the
            // objects the caller holds get their names set directly.
            for(int i=0;i<carInspectionExceptionList.size();i++){
                // A list that is changed from another thread during this loop could throw or skip
                // entries, because size() is read again on each pass.
                GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean carInspectionExceptionListBean=carInspectionExceptionList.get(i);
                // A null entry is passed over without touching the view or any counter.
                if(null!=carInspectionExceptionListBean){
                    // The entry's componentId picks the branch. The id must be an int for this
                    // switch to compile, and each value from 1 to 31 has its own case.
                    switch (carInspectionExceptionListBean.getComponentId()) {
                        // Each case mirrors the tap branch with the same id, except that it writes
                        // the name into the entry instead of passing it to a listener.
                        case 1:
                            mIv1Sel.setVisibility(View.VISIBLE);
                            mTvNum1.setVisibility(View.VISIBLE);
                            // The name comes from the id alone, so any name the entry already
                            // carried is replaced. It becomes exactly the string onClick reports
                            // for the same id.
                            carInspectionExceptionListBean.setComponentName("主驾驶侧前保险杠及前灯罩");
                            number1++;
                            // Badge text is rewritten for every matching entry. With three entries
                            // for id 1 it reads "1", then "2", then "3".
                            mTvNum1.setText(getString(number1));
                            break;
                        case 2:
                            mIv2Sel.setVisibility(View.VISIBLE);
                            mTvNum2.setVisibility(View.VISIBLE);
                            carInspectionExceptionListBean.setComponentName("主驾驶侧前翼子板");
                            number2++;
                            mTvNum2.setText(getString(number2));
                            break;
                        case 3:
                            mIv3Sel.setVisibility(View.VISIBLE);
                            mTvNum3.setVisibility(View.VISIBLE);
                            carInspectionExceptionListBean.setComponentName("主驾驶侧前轮毂及轮胎");
                            number3++;
                            mTvNum3.setText(getString(number3));
                            break;
                        case 4:
                            mIv4Sel.setVisibility(View.VISIBLE);
                            mTvNum4.setVisibility(View.VISIBLE);
                            carInspectionExceptionListBean.setComponentName("主驾驶侧前门外侧");
                            number4++;
                            mTvNum4.setText(getString(number4));
                            break;
                        case 5:
                            // Id 5 again shows its RelativeLayout overlay, keeping restore, tap
                            // and clear in agreement for this part.
                            mRel5Sel.setVisibility(View.VISIBLE);
                            mTvNum5.setVisibility(View.VISIBLE);
                            carInspectionExceptionListBean.setComponentName("主驾驶侧后门外侧");
                            number5++;
                            mTvNum5.setText(getString(number5));
                            break;
                        case 6:
                            mIv6Sel.setVisibility(View.VISIBLE);
                            mTvNum6.setVisibility(View.VISIBLE);
                            carInspectionExceptionListBean.setComponentName("主驾驶侧后轮毂及轮胎");
                            number6++;
                            mTvNum6.setText(getString(number6));
                            break;
                        case 7:
                            mIv7Sel.setVisibility(View.VISIBLE);
                            mTvNum7.setVisibility(View.VISIBLE);
                            carInspectionExceptionListBean.setComponentName("主驾驶侧后翼子板");
                            number7++;
                            mTvNum7.setText(getString(number7));
                            break;
                        case 8:
                            mIv8Sel.setVisibility(View.VISIBLE);
                            mTvNum8.setVisibility(View.VISIBLE);
                            carInspectionExceptionListBean.setComponentName("主驾驶侧后保险杠及后灯罩");
                            number8++;
                            mTvNum8.setText(getString(number8));
                            break;
                        case 9:
                            mIv9Sel.setVisibility(View.VISIBLE);
                            mTvNum9.setVisibility(View.VISIBLE);
                            carInspectionExceptionListBean.setComponentName("副驾驶侧前保险杠及前灯罩");
                            number9++;
                            mTvNum9.setText(getString(number9));
                            break;
                        case 10:
                            mIv10Sel.setVisibility(View.VISIBLE);
                            mTvNum10.setVisibility(View.VISIBLE);
                            carInspectionExceptionListBean.setComponentName("副驾驶侧前翼子板");
                            number10++;
                            mTvNum10.setText(getString(number10));
                            break;
                        case 11:
                            mIv11Sel.setVisibility(View.VISIBLE);
                            mTvNum11.setVisibility(View.VISIBLE);
                            carInspectionExceptionListBean.setComponentName("副驾驶侧前轮毂及轮胎");
                            number11++;
                            mTvNum11.setText(getString(number11));
                            break;
                        case 12:
                            mIv12Sel.setVisibility(View.VISIBLE);
                            mTvNum12.setVisibility(View.VISIBLE);
                            carInspectionExceptionListBean.setComponentName("副驾驶侧前门外侧");
                            number12++;
                            mTvNum12.setText(getString(number12));
                            break;
                        case 13:
                            // Id 13 uses its RelativeLayout overlay, as in onClick.
                            mRel13Sel.setVisibility(View.VISIBLE);
                            mTvNum13.setVisibility(View.VISIBLE);
                            carInspectionExceptionListBean.setComponentName("副驾驶侧后门外侧");
                            number13++;
                            mTvNum13.setText(getString(number13));
                            break;
                        case 14:
                            mIv14Sel.setVisibility(View.VISIBLE);
                            mTvNum14.setVisibility(View.VISIBLE);
                            carInspectionExceptionListBean.setComponentName("副驾驶侧后轮毂及轮胎");
                            number14++;
                            mTvNum14.setText(getString(number14));
                            break;
                        case 15:
                            mIv15Sel.setVisibility(View.VISIBLE);
                            mTvNum15.setVisibility(View.VISIBLE);
                            carInspectionExceptionListBean.setComponentName("副驾驶侧后翼子板");
                            number15++;
                            mTvNum15.setText(getString(number15));
                            break;
                        case 16:
                            mIv16Sel.setVisibility(View.VISIBLE);
                            mTvNum16.setVisibility(View.VISIBLE);
                            carInspectionExceptionListBean.setComponentName("副驾驶侧后保险杠及后灯罩");
                            number16++;
                            mTvNum16.setText(getString(number16));
                            break;
                        case 17:
                            mIv17Sel.setVisibility(View.VISIBLE);
                            mTvNum17.setVisibility(View.VISIBLE);
                            carInspectionExceptionListBean.setComponentName("行李箱盖");
                            number17++;
                            mTvNum17.setText(getString(number17));
                            break;
                        case 18:
                            mIv18Sel.setVisibility(View.VISIBLE);
                            mTvNum18.setVisibility(View.VISIBLE);
                            carInspectionExceptionListBean.setComponentName("引擎盖");
                            number18++;
                            mTvNum18.setText(getString(number18));
                            break;
                        case 19:
                            mIv19Sel.setVisibility(View.VISIBLE);
                            mTvNum19.setVisibility(View.VISIBLE);
                            carInspectionExceptionListBean.setComponentName("主驾驶侧后视镜");
                            number19++;
                            mTvNum19.setText(getString(number19));
                            break;
                        case 20:
                            mIv20Sel.setVisibility(View.VISIBLE);
                            mTvNum20.setVisibility(View.VISIBLE);
                            carInspectionExceptionListBean.setComponentName("副驾驶侧后视镜");
                            number20++;
                            mTvNum20.setText(getString(number20));
                            break;
                        case 21:
                            // Both overlays of part 21 are restored together, as in onClick.
                            mIv21Sel.setVisibility(View.VISIBLE);
                            mIv21Sel2.setVisibility(View.VISIBLE);
                            mTvNum21.setVisibility(View.VISIBLE);
                            carInspectionExceptionListBean.setComponentName("前挡风玻璃及雨刮器");
                            number21++;
                            mTvNum21.setText(getString(number21));
                            break;
                        case 22:
                            // Both overlays of part 22 are restored together.
                            mIv22Sel.setVisibility(View.VISIBLE);
                            mIv22Sel2.setVisibility(View.VISIBLE);
                            mTvNum22.setVisibility(View.VISIBLE);
                            carInspectionExceptionListBean.setComponentName("后挡风玻璃及雨刮器");
                            number22++;
                            mTvNum22.setText(getString(number22));
                            break;
                        case 23:
                            mIv23Sel.setVisibility(View.VISIBLE);
                            mTvNum23.setVisibility(View.VISIBLE);
                            carInspectionExceptionListBean.setComponentName("主驾驶侧前排门内侧");
                            number23++;
                            mTvNum23.setText(getString(number23));
                            break;
                        case 24:
                            mIv24Sel.setVisibility(View.VISIBLE);
                            mTvNum24.setVisibility(View.VISIBLE);
                            carInspectionExceptionListBean.setComponentName("主驾驶侧后排门内侧");
                            number24++;
                            mTvNum24.setText(getString(number24));
                            break;
                        case 25:
                            mIv25Sel.setVisibility(View.VISIBLE);
                            mTvNum25.setVisibility(View.VISIBLE);
                            carInspectionExceptionListBean.setComponentName("主驾驶座");
                            number25++;
                            mTvNum25.setText(getString(number25));
                            break;
                        case 26:
                            mIv26Sel.setVisibility(View.VISIBLE);
                            mTvNum26.setVisibility(View.VISIBLE);
                            carInspectionExceptionListBean.setComponentName("副驾驶座");
                            number26++;
                            mTvNum26.setText(getString(number26));
                            break;
                        case 27:
                            mIv27Sel.setVisibility(View.VISIBLE);
                            mTvNum27.setVisibility(View.VISIBLE);
                            carInspectionExceptionListBean.setComponentName("后排座椅");
                            number27++;
                            mTvNum27.setText(getString(number27));
                            break;
                        case 28:
                            mIv28Sel.setVisibility(View.VISIBLE);
                            mTvNum28.setVisibility(View.VISIBLE);
                            carInspectionExceptionListBean.setComponentName("副驾驶侧前排门内侧");
                            number28++;
                            mTvNum28.setText(getString(number28));
                            break;
                        case 29:
                            mIv29Sel.setVisibility(View.VISIBLE);
                            mTvNum29.setVisibility(View.VISIBLE);
                            carInspectionExceptionListBean.setComponentName("副驾驶侧后排门内侧");
                            number29++;
                            mTvNum29.setText(getString(number29));
                            break;
                        case 30:
                            mIv30Sel.setVisibility(View.VISIBLE);
                            mTvNum30.setVisibility(View.VISIBLE);
                            carInspectionExceptionListBean.setComponentName("仪表盘");
                            number30++;
                            mTvNum30.setText(getString(number30));
                            break;
                        case 31:
                            mIv31Sel.setVisibility(View.VISIBLE);
                            mTvNum31.setVisibility(View.VISIBLE);
                            carInspectionExceptionListBean.setComponentName("底盘");
                            number31++;
                            mTvNum31.setText(getString(number31));
                            break;
                        // Ids outside 1 to 31 leave the view, the counters and the entry's name
                        // exactly as they were.
                        default:
                            break;
                    }
                }
                carInspectionExceptionListBeans.add(carInspectionExceptionListBean);
            }
        }
        // Returns the argument list itself, whose non-null entries with ids from 1 to 31 now carry
        // their names.
        return carInspectionExceptionList;
    }

    /**
     * 车辆零件异常选择数量减一，减到零时隐藏
     */
    public void clearVehiclePartsSelection(int componentId){
        // Removes a single mark: the counter for componentId drops by one and the badge is
        // rewritten, and at zero or below both overlay and badge become INVISIBLE, which keeps
        // their space in the layout. Example: number7 at 2 becomes 1 and the badge stays shown
        // reading "1"; a second call brings it to 0 and hides both. No listener is called, and ids
        // outside 1 to 31 do nothing.
        switch (componentId) {
            case 1:
                // The decrement happens before the check, so the count tested is the one after
                // this removal.
                number1--;
                // Text is written before the visibility check, so a hidden badge already holds the
                // current value. The next increment rewrites it in any case.
                mTvNum1.setText(getString(number1));
                // Using <= rather than == hides the marks for any count of zero or less, not only
                // exactly zero.
                if (number1 <= 0) {
                    mIv1Sel.setVisibility(View.INVISIBLE);
                    mTvNum1.setVisibility(View.INVISIBLE);
                }
                break;
            case 2:
                number2--;
                mTvNum2.setText(getString(number2));
                if (number2 <= 0) {
                    mIv2Sel.setVisibility(View.INVISIBLE);
                    mTvNum2.setVisibility(View.INVISIBLE);
                }
                break;
            case 3:
                number3--;
                mTvNum3.setText(getString(number3));
                if (number3 <= 0) {
                    mIv3Sel.setVisibility(View.INVISIBLE);
                    mTvNum3.setVisibility(View.INVISIBLE);
                }
                break;
            case 4:
                number4--;
                mTvNum4.setText(getString(number4));
                if (number4 <= 0) {
                    mIv4Sel.setVisibility(View.INVISIBLE);
                    mTvNum4.setVisibility(View.INVISIBLE);
                }
                break;
            case 5:
                number5--;
                mTvNum5.setText(getString(number5));
                if (number5 <= 0) {
                    // Part 5 hides its RelativeLayout overlay, the same view that onClick and
                    // setVehiclePartsSelection show for id 5.
                    mRel5Sel.setVisibility(View.INVISIBLE);
                    mTvNum5.setVisibility(View.INVISIBLE);
                }
                break;
            case 6:
                number6--;
                mTvNum6.setText(getString(number6));
                if (number6 <= 0) {
                    mIv6Sel.setVisibility(View.INVISIBLE);
                    mTvNum6.setVisibility(View.INVISIBLE);
                }
                break;
            case 7:
                number7--;
                mTvNum7.setText(getString(number7));
                if (number7 <= 0) {
                    mIv7Sel.setVisibility(View.INVISIBLE);
                    mTvNum7.setVisibility(View.INVISIBLE);
                }
                break;
            case 8:
                number8--;
                mTvNum8.setText(getString(number8));
                if (number8 <= 0) {
                    mIv8Sel.setVisibility(View.INVISIBLE);
                    mTvNum8.setVisibility(View.INVISIBLE);
                }
                break;
            case 9:
                number9--;
                mTvNum9.setText(getString(number9));
                if (number9 <= 0) {
                    mIv9Sel.setVisibility(View.INVISIBLE);
                    mTvNum9.setVisibility(View.INVISIBLE);
                }
                break;
            case 10:
                number10--;
                mTvNum10.setText(getString(number10));
                if (number10 <= 0) {
                    mIv10Sel.setVisibility(View.INVISIBLE);
                    mTvNum10.setVisibility(View.INVISIBLE);
                }
                break;
            case 11:
                number11--;
                mTvNum11.setText(getString(number11));
                if (number11 <= 0) {
                    mIv11Sel.setVisibility(View.INVISIBLE);
                    mTvNum11.setVisibility(View.INVISIBLE);
                }
                break;
            case 12:
                number12--;
                mTvNum12.setText(getString(number12));
                if (number12 <= 0) {
                    mIv12Sel.setVisibility(View.INVISIBLE);
                    mTvNum12.setVisibility(View.INVISIBLE);
                }
                break;
            case 13:
                number13--;
                mTvNum13.setText(getString(number13));
                if (number13 <= 0) {
                    // Part 13 hides its RelativeLayout overlay, matching the view shown elsewhere
                    // for id 13.
                    mRel13Sel.setVisibility(View.INVISIBLE);
                    mTvNum13.setVisibility(View.INVISIBLE);
                }
                break;
            case 14:
                number14--;
                mTvNum14.setText(getString(number14));
                if (number14 <= 0) {
                    mIv14Sel.setVisibility(View.INVISIBLE);
                    mTvNum14.setVisibility(View.INVISIBLE);
                }
                break;
            case 15:
                number15--;
                mTvNum15.setText(getString(number15));
                if (number15 <= 0) {
                    mIv15Sel.setVisibility(View.INVISIBLE);
                    mTvNum15.setVisibility(View.INVISIBLE);
                }
                break;
            case 16:
                number16--;
                mTvNum16.setText(getString(number16));
                if (number16 <= 0) {
                    mIv16Sel.setVisibility(View.INVISIBLE);
                    mTvNum16.setVisibility(View.INVISIBLE);
                }
                break;
            case 17:
                number17--;
                mTvNum17.setText(getString(number17));
                if (number17 <= 0) {
                    mIv17Sel.setVisibility(View.INVISIBLE);
                    mTvNum17.setVisibility(View.INVISIBLE);
                }
                break;
            case 18:
                number18--;
                mTvNum18.setText(getString(number18));
                if (number18 <= 0) {
                    mIv18Sel.setVisibility(View.INVISIBLE);
                    mTvNum18.setVisibility(View.INVISIBLE);
                }
                break;
            case 19:
                number19--;
                mTvNum19.setText(getString(number19));
                if (number19 <= 0) {
                    mIv19Sel.setVisibility(View.INVISIBLE);
                    mTvNum19.setVisibility(View.INVISIBLE);
                }
                break;
            case 20:
                number20--;
                mTvNum20.setText(getString(number20));
                if (number20 <= 0) {
                    mIv20Sel.setVisibility(View.INVISIBLE);
                    mTvNum20.setVisibility(View.INVISIBLE);
                }
                break;
            case 21:
                number21--;
                mTvNum21.setText(getString(number21));
                if (number21 <= 0) {
                    // Both overlays of part 21 are hidden together, so neither is left showing
                    // once its count reaches zero.
                    mIv21Sel.setVisibility(View.INVISIBLE);
                    mIv21Sel2.setVisibility(View.INVISIBLE);
                    mTvNum21.setVisibility(View.INVISIBLE);
                }
                break;
            case 22:
                number22--;
                mTvNum22.setText(getString(number22));
                if (number22 <= 0) {
                    // Both overlays of part 22 are hidden together, as for part 21.
                    mIv22Sel.setVisibility(View.INVISIBLE);
                    mIv22Sel2.setVisibility(View.INVISIBLE);
                    mTvNum22.setVisibility(View.INVISIBLE);
                }
                break;
            case 23:
                number23--;
                mTvNum23.setText(getString(number23));
                if (number23 <= 0) {
                    mIv23Sel.setVisibility(View.INVISIBLE);
                    mTvNum23.setVisibility(View.INVISIBLE);
                }
                break;
            case 24:
                number24--;
                mTvNum24.setText(getString(number24));
                if (number24 <= 0) {
                    mIv24Sel.setVisibility(View.INVISIBLE);
                    mTvNum24.setVisibility(View.INVISIBLE);
                }
                break;
            case 25:
                number25--;
                mTvNum25.setText(getString(number25));
                if (number25 <= 0) {
                    mIv25Sel.setVisibility(View.INVISIBLE);
                    mTvNum25.setVisibility(View.INVISIBLE);
                }
                break;
            case 26:
                number26--;
                mTvNum26.setText(getString(number26));
                if (number26 <= 0) {
                    mIv26Sel.setVisibility(View.INVISIBLE);
                    mTvNum26.setVisibility(View.INVISIBLE);
                }
                break;
            case 27:
                number27--;
                mTvNum27.setText(getString(number27));
                if (number27 <= 0) {
                    mIv27Sel.setVisibility(View.INVISIBLE);
                    mTvNum27.setVisibility(View.INVISIBLE);
                }
                break;
            case 28:
                number28--;
                mTvNum28.setText(getString(number28));
                if (number28 <= 0) {
                    mIv28Sel.setVisibility(View.INVISIBLE);
                    mTvNum28.setVisibility(View.INVISIBLE);
                }
                break;
            case 29:
                number29--;
                mTvNum29.setText(getString(number29));
                if (number29 <= 0) {
                    mIv29Sel.setVisibility(View.INVISIBLE);
                    mTvNum29.setVisibility(View.INVISIBLE);
                }
                break;
            case 30:
                number30--;
                mTvNum30.setText(getString(number30));
                if (number30 <= 0) {
                    mIv30Sel.setVisibility(View.INVISIBLE);
                    mTvNum30.setVisibility(View.INVISIBLE);
                }
                break;
            case 31:
                // Id 31 is the last handled value. A new part id would need a case here, in
                // onClick and in setVehiclePartsSelection, plus its views and counter.
                number31--;
                mTvNum31.setText(getString(number31));
                if (number31 <= 0) {
                    mIv31Sel.setVisibility(View.INVISIBLE);
                    mTvNum31.setVisibility(View.INVISIBLE);
                }
                break;
            // Any other id, including 0 and negative values, leaves every counter and view as it
            // was.
            default:
                break;
        }
    }

    /**
     * Turns a counter into badge text with String.valueOf; for example, 12 becomes "12". It takes
     * a count, not a resource id, even though it shares its name with Context.getString.
     */
    private String getString(int number) {
        return String.valueOf(number);
    }
}
