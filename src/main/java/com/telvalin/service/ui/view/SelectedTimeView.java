/*
 * Three wheels let the user pick a day (today, tomorrow or the day after), an hour and a 5-minute
 * slot, and each choice is reported both as a display string and as epoch milliseconds.
 * selectedTodayOrTomorrow rebuilds the shared dayList, hourList and minList when the day changes,
 * and selectedHour rebuilds the minute list, and for today the hour list too, when the hour
 * changes, so that for today the earliest slot lies at least ten minutes after the clock reading
 * used. The labels and positions of the current choice are kept in fields, and the labels are
 * looked up again after a rebuild to keep the same hour and minute. Every wheel change ends in
 * getTime, which reads those lists and positions through getMonthDay and getDate and calls the
 * OnSelectedTimeListener, so the listener must be set before the wheels are scrolled.
 */
package com.telvalin.service.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.telvalin.service.R;
import com.telvalin.service.listener.OnSelectedTimeListener;
import com.telvalin.service.ui.view.contrarywind.listener.OnItemSelectedListener;
import com.telvalin.service.ui.view.contrarywind.view.WheelView;
import com.telvalin.service.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SelectedTimeView extends FrameLayout {
    private WheelView mDay;
    private WheelView mHour;
    private WheelView mMin;

    /**
     * Labels of the current hour and minute; after a rebuild they are searched for in the new list
     * so the same values stay selected, and position 0 is used when a label is no longer offered.
     */
    private String dayString;
    private String hourString;
    private String minString = "";

    /**
     * What the wheels show; getTime, getDate and getMonthDay index these with the position fields,
     * so a list and its position have to change together.
     */
    private List<String> dayList = new ArrayList<>();
    private List<String> hourList = new ArrayList<>();
    private List<String> minList = new ArrayList<>();

    /**
     * Filled in initView with hours "00" to "23" and minutes "05" to "55" in steps of 5, and given
     * a copy of the day labels by selectedTodayOrTomorrow.
     */
    private List<String> oldDayList = new ArrayList<>();
    private List<String> oldHourList = new ArrayList<>();
    private List<String> oldMinList = new ArrayList<>();

    private OnSelectedTimeListener selectedTimeListener;

    /**
     * dayPosition is written only in selectedTodayOrTomorrow; hourPosition by the hour listener
     * and the day rebuild; minPosition also by selectedHour.
     */
    private int hourPosition;
    private int minPosition;
    private int dayPosition;

    /**
     * Wheel styling; a value of 0 means the attribute was not given, and initView then keeps the
     * wheel's own setting.
     */
    private final int textColorSelected;
    private final int textColorUnSelected;
    private final int textSize;

    public SelectedTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by their index in the styleable array, in the order selected colour,
        // unselected colour, size.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.selected_time_view);
        textColorSelected = typedArray.getColor(0, 0);
        textColorUnSelected = typedArray.getColor(1, 0);
        textSize = typedArray.getColor(2, 0);
        typedArray.recycle();
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.selected_time_view_layout, SelectedTimeView.this, true);
        mDay = view.findViewById(R.id.mDay);
        mHour = view.findViewById(R.id.mHour);
        mMin = view.findViewById(R.id.mMin);

        // Hour labels are padded to two digits, e.g. 7 becomes "07".
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                oldHourList.add("0" + i);
            } else {
                oldHourList.add(i + "");
            }
        }
        // Only multiples of 5 from 5 to 55 pass the test, and 5 is padded to "05".
        for (int i = 5; i < 59; i++) {
            if (i % 5 == 0) {
                if (i == 5 || i == 0) {
                    oldMinList.add("0" + i);
                } else {
                    oldMinList.add(i + "");
                }
            }
        }

        if (textColorSelected != 0) {
            mDay.setTextColorCenter(textColorSelected);
            mHour.setTextColorCenter(textColorSelected);
            mMin.setTextColorCenter(textColorSelected);
        }
        if (textColorUnSelected != 0) {
            mDay.setTextColorOut(textColorUnSelected);
            mHour.setTextColorOut(textColorUnSelected);
            mMin.setTextColorOut(textColorUnSelected);
        }
        if(textSize != 0){
            mDay.setTextSize(textSize);
            mHour.setTextSize(textSize);
            mMin.setTextSize(textSize);
        }

        // Fills the wheels for today before any item listener is attached, so this first fill
        // reaches no listener; setSelectedTimeListener reports the initial value later.
        selectedTodayOrTomorrow(0);
        //监听滚动
        mDay.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // index is a position in the current dayList, which starts at tomorrow once today
                // has been dropped; selectedTodayOrTomorrow notes that state before clearing, so
                // the same index keeps pointing at the chosen label.
                dayString = dayList.get(index);
                selectedTodayOrTomorrow(index);
                getTime();
            }
        });

        mHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // hourString is what a later day change looks up to keep this hour, while
                // hourPosition is what getTime and getDate read.
                hourString = hourList.get(index);
                hourPosition = index;
                selectedHour(index);
                getTime();
            }
        });

        mMin.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A minute change affects only the output, so no list is rebuilt.
                minString = minList.get(index);
                minPosition = index;
                getTime();
            }
        });
    }

    /**
     * Out-of-range positions are ignored; these setters only move the wheel and write no position
     * field themselves.
     */
    public void setDayPosition(int position){
        if(dayList.size() > position) {
            mDay.setCurrentItem(position);
        }
    }

    public void setHourPosition(int position){
        if(hourList.size() > position) {
            mHour.setCurrentItem(position);
        }
    }
    public void setMinPosition(int position){
        if(minList.size() > position) {
            mMin.setCurrentItem(position);
        }
    }

    /**
     * Reports the current selection at once, so the caller gets a value without touching the
     * wheels.
     */
    public void setSelectedTimeListener(OnSelectedTimeListener selectedTimeListener) {

        this.selectedTimeListener = selectedTimeListener;
        getTime();
    }

    /**
     * Example: today is month 5, day 20, with hour "14" and minute "30" selected, so the listener
     * receives "今天(5.20)14:30" plus the milliseconds from getDate; the size checks drop the hour
     * or minute part when its position is past the end of its list.
     */
    public void getTime() {
        String mTime = getMonthDay();
        if (hourList.size() > hourPosition) {
            mTime += hourList.get(hourPosition);
        }
        if (minList.size() > minPosition) {
            mTime = mTime + ":" + minList.get(minPosition );
        }
        selectedTimeListener.onTimeSelected(mTime);
        selectedTimeListener.onTimeMillisSelected(getDate());
    }


    /**
     * Rebuilds all three lists for the chosen day position and gives every wheel a new adapter;
     * index 0 limits hours and minutes to now plus ten minutes, while 1 and 2 offer the full day.
     */
    private void selectedTodayOrTomorrow(int index) {
        dayPosition = index;
        // Read before the lists are cleared: true when the list currently starts with something
        // other than the today label, i.e. today was removed on an earlier call.
        boolean todayDropped = !dayList.isEmpty() && !dayList.get(0).equals("今天");
        dayList.clear();
        oldDayList.clear();
        hourList.clear();
        minList.clear();
        // The third label is the date of the day after tomorrow as "(month.day)", worked out by
        // hand with month-end rollover: month 4, day 29 gives "(5.01)"; month 12, day 30 gives
        // "(1.01)"; month 1, day 15 gives "(1.17)" with the day unpadded.
        String[] days = {"今天", "明天", ""};
        Date date = new Date();
        SimpleDateFormat dayformat = new SimpleDateFormat("dd");
        // getYear counts from 1900; since 1900 is a multiple of 4, the divisibility test below
        // gives the same answer as on the full year.
        int currentYear = date.getYear();
        int currentMonth = date.getMonth() + 1;
        int dayCurrent = Integer.valueOf(dayformat.format(date));
        if (currentMonth == 2) {
            if (currentYear % 4 == 0) {
                if (dayCurrent == 29) {
                    days[2] = "" + "(3.02)";
                } else if (dayCurrent == 28) {
                    days[2] = "" + "(3.01)";
                } else {
                    days[2] = "(" + currentMonth + "." + (dayCurrent + 2) + ")";
                }
            } else {
                if (dayCurrent == 28) {
                    days[2] = "" + "(3.02)";
                } else if (dayCurrent == 27) {
                    days[2] = "" + "(3.01)";
                } else {
                    days[2] = "(" + currentMonth + "." + (dayCurrent + 2) + ")";
                }
            }
        } else if (currentMonth == 1 || currentMonth == 3 || currentMonth == 5 || currentMonth == 7 || currentMonth == 8 || currentMonth == 10) {
            if (dayCurrent == 31) {
                days[2] = "(" + (currentMonth + 1) + ".02)";
            } else if (dayCurrent == 30) {
                days[2] = "(" + (currentMonth + 1) + ".01)";
            } else {
                days[2] = "(" + currentMonth + "." + (dayCurrent + 2) + ")";
            }
        } else if (currentMonth == 12) {
            if (dayCurrent == 31) {
                days[2] = "" + "(1.02)";
            } else if (dayCurrent == 30) {
                days[2] = "" + "(1.01)";
            } else {
                days[2] = "(" + currentMonth + "." + (dayCurrent + 2) + ")";
            }
        } else {
            if (dayCurrent == 30) {
                days[2] = "(" + (currentMonth + 1) + ".02)";
            } else if (dayCurrent == 29) {
                days[2] = "(" + (currentMonth + 1) + ".01)";
            } else {
                days[2] = "(" + currentMonth + "." + (dayCurrent + 2) + ")";
            }
        }
        for (int i = 0; i < days.length; i++) {
            dayList.add(days[i]);
            oldDayList.add(days[i]);
        }

        // Today: at 14:20 min1 is 30 and minutes start at "30" in hour 14; at 14:47 the hour moves
        // to 15 and min1 is 57, which minListadd turns into a full "00" to "55" list; at 14:52
        // min1 wraps to 2 in hour 15, so minutes start at "05".
        if (index == 0) {
            Date mCurrentDate = new Date();
            int hour = mCurrentDate.getHours();
            int min = mCurrentDate.getMinutes();
            int min1 = 0;
            //最早可选时间为当前时间10分钟之后
            if (hour == 23 && min >= 45) {
                if (min >= 50) {
                    min1 = min + 10 - 60;
                } else {
                    min1 = min + 10;
                }
                hour = 0;
                if (dayList.size() > 0) {
                    dayList.remove(0);
                }
            } else {
                if (min >= 45) {
                    hour += 1;
                    if (min >= 50) {
                        min1 = min + 10 - 60;
                    } else {
                        min1 = min + 10;
                    }
                } else {
                    min1 = min + 10;
                }
            }

            // hour never exceeds 23 at this point, so hourList holds at least one entry for the
            // lookups below.
            for (int i = hour; i < 24; i++) {
                if (i < 10) {
                    hourList.add("0" + i);
                } else {
                    hourList.add(i + "");
                }
            }
            mDay.setAdapter(new ArrayWheelAdapter<>(dayList));
            mHour.setAdapter(new ArrayWheelAdapter<>(hourList));
            mMin.setAdapter(new ArrayWheelAdapter<>(minList));
            // Keeps the previously chosen hour if it is still offered, otherwise takes the
            // earliest; e.g. hourString "16" at 14:20 gives position 2 in 14 to 23.
            if (hourList.size() > 0) {
                if (hourList.contains(hourString)) {
                    hourPosition = hourList.indexOf(hourString) != -1 ? hourList.indexOf(hourString) : 0;
                } else {
                    hourPosition = 0;
                }
                hourString = hourList.get(hourPosition);
                mHour.setCurrentItem(hourPosition);
            }

            // Only the first, partly elapsed hour gets the shortened minute list; any later hour
            // offers "00" to "55".
            if (hour == Integer.valueOf(hourList.get(hourPosition))) {
                minListadd(min1);
            } else {
                minListadd(0);
            }

            if (minList.size() > 0) {
                if (minList.contains(minString)) {
                    minPosition = minList.indexOf(minString) != -1 ? minList.indexOf(minString) : 0;
                } else {
                    minPosition = 0;
                }
                minString = minList.get(minPosition);
                mMin.setCurrentItem(minPosition);
            }
        } else if (index == 1 || index == 2) {
            // Repeats the removal made for today after 23:45, so index still refers to the list
            // the user was looking at.
            if (todayDropped) {
                dayList.remove(0);
            }
            // Tomorrow and the day after have no lower limit: all 24 hours and all twelve 5-minute
            // slots.
            for (int i = 0; i < 24; i++) {
                if (i < 10) {
                    hourList.add("0" + i);
                } else {
                    hourList.add(i + "");
                }
            }
            minListadd(0);
            mDay.setAdapter(new ArrayWheelAdapter<>(dayList));
            mHour.setAdapter(new ArrayWheelAdapter<>(hourList));
            mMin.setAdapter(new ArrayWheelAdapter<>(minList));
            if (hourList.size() > 0) {
                if (hourList.contains(hourString)) {
                    hourPosition = hourList.indexOf(hourString) != -1 ? hourList.indexOf(hourString) : 0;
                } else {
                    hourPosition = 0;
                }
                hourString = hourList.get(hourPosition);
                mHour.setCurrentItem(hourPosition);
            }

            if (minList.size() > 0) {
                if (minList.contains(minString)) {
                    minPosition = minList.indexOf(minString) != -1 ? minList.indexOf(minString) : 0;
                } else {
                    minPosition = 0;
                }
                minString = minList.get(minPosition);
                mMin.setCurrentItem(minPosition);
            }
        }
    }

    /**
     * 当选择不同的小时的时候
     *
     * @param index 选中的小时位置
     */
    private void selectedHour(int index) {
        // Reads the clock again rather than reusing the reading from the last rebuild, so lists
        // may move forward if time has passed since then.
        int min1 = 0;
        Date mCurrentDate = new Date();
        int hour = mCurrentDate.getHours();
        int min = mCurrentDate.getMinutes();
        // dayPosition comes from the day wheel, so this branch runs only while the today label is
        // selected.
        if (dayList.get(dayPosition).equals("今天")) {
            if (Integer.valueOf(hourList.get(index)) > hour) {
                // The next hour with the clock at :45 or later is the first valid hour; both lists
                // are rebuilt from now plus ten minutes, e.g. at 14:50 hours start at 15 and
                // minutes at "00".
                if (Integer.valueOf(hourList.get(index)) == hour + 1 && min >= 45) {
                    minList.clear();
                    hourList.clear();
                    int hour1 = hour + 1;
                    if (min >= 50) {
                        min1 = min + 10 - 60;
                    } else {
                        min1 = min + 10;
                    }
                    minListadd(min1);
                    for (int i = hour1; i < 24; i++) {
                        if (i < 10) {
                            hourList.add("0" + i);
                        } else {
                            hourList.add(i + "");
                        }
                    }
                    mHour.setAdapter(new ArrayWheelAdapter<>(hourList));
                    if (hourList.size() > 0) {
                        if (minList.contains(minString)) {
                            minPosition = minList.indexOf(minString) != -1 ? minList.indexOf(minString) : 0;
                        } else {
                            minPosition = 0;
                        }
                        minString = minList.get(minPosition);
                        mMin.setCurrentItem(minPosition);
                    }
                } else {
                    // A later hour that is not the first valid one offers every minute slot.
                    minList.clear();
                    minListadd(0);
                    mHour.setAdapter(new ArrayWheelAdapter<>(hourList));
                    if (hourList.size() > 0) {
                        if (minList.contains(minString)) {
                            minPosition = minList.indexOf(minString) != -1 ? minList.indexOf(minString) : 0;
                        } else {
                            minPosition = 0;
                        }
                        minString = minList.get(minPosition);
                        mMin.setCurrentItem(minPosition);
                    }
                }
            } else {
                // The chosen hour is not after the current one, so both lists restart from now
                // plus ten minutes, with the same :45 and :50 thresholds as
                // selectedTodayOrTomorrow.
                minList.clear();
                hourList.clear();
                if (min >= 45) {
                    hour = hour + 1;
                    if (min >= 50) {
                        min1 = min + 10 - 60;
                    } else {
                        min1 = min + 10;
                    }
                } else {
                    min1 = min + 10;
                }
                minListadd(min1);
                for (int i = hour; i < 24; i++) {
                    if (i < 10) {
                        hourList.add("0" + i);
                    } else {
                        hourList.add(i + "");
                    }
                }
                mHour.setAdapter(new ArrayWheelAdapter<>(hourList));
                if (hourList.size() > 0) {
                    if (minList.contains(minString)) {
                        minPosition = minList.indexOf(minString) != -1 ? minList.indexOf(minString) : 0;
                    } else {
                        minPosition = 0;
                    }
                    minString = minList.get(minPosition);
                    mMin.setCurrentItem(minPosition);
                }
            }
        } else {
            // Tomorrow and after: minList is refilled with all slots and the old minute position
            // is kept, clamped to the last index.
            minList.clear();
            minListadd(0);
            mHour.setAdapter(new ArrayWheelAdapter<>(hourList));
            if (hourList.size() > 0) {
                if (minList.size() > minPosition) {
                    minString = minList.get(minPosition);
                    mMin.setCurrentItem(minPosition);
                } else {
                    minPosition = minList.size() - 1;
                    minString = minList.get(minPosition);
                    mMin.setCurrentItem(minPosition);
                }
            }
        }
    }

    /**
     * 分钟填充
     *
     * @param min 起始分钟
     */
    private void minListadd(int min) {
        // Callers pass 55 to 59 only after moving on to the next hour, so the list restarts at
        // "00"; this also keeps the list from being empty for 56 to 58.
        if (min >= 55) {
            min = 0;
        }
        // Appends and never clears, so callers clear minList first; values are the multiples of 5
        // from the first one at or above min up to 55, e.g. 32 gives "35" to "55".
        for (int i = min; i < 59; i++) {
            if (i % 5 == 0) {
                if (i == 5 || i == 0) {
                    minList.add("0" + i);
                } else {
                    minList.add(i + "");
                }
            }
        }
    }


    /**
     * Builds a yyyyMMddHHmmss string for the selected day and time and passes it to
     * TimeUtils.parseDateTimeMillis; today uses the formatted fields, while tomorrow and the day
     * after are joined by hand with month- and year-end rollover, giving months below 10 a leading
     * 0 but leaving the day unpadded.
     */
    public long getDate() {
        Date date = new Date();
        SimpleDateFormat yearformat = new SimpleDateFormat("yyyy");
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        SimpleDateFormat dayformat = new SimpleDateFormat("dd");
        int currentYear = Integer.valueOf(yearformat.format(date));
        int currentMonth = Integer.valueOf(sdf.format(date));
        int dayCurrent = Integer.valueOf(dayformat.format(date));
        // Seconds are fixed at "00"; hour and minute labels are already two digits, e.g. "14" and
        // "30" give "143000".
        String time = (hourList.get(hourPosition)) + (minList.get(minPosition)) + "00";
        String timeStr ;

        // The third day label holds a date rather than a keyword, so anything other than the two
        // keywords is handled as the day after tomorrow.
        if (dayList.get(dayPosition).equals("今天")) {
            timeStr = "" + (yearformat.format(date) + sdf.format(date) + dayformat.format(date))+time;
        } else if (dayList.get(dayPosition).equals("明天")) {
            if (currentMonth == 2) {
                if (currentYear % 4 == 0) {
                    if (dayCurrent == 29) {
                        timeStr = currentYear + ("0" + (currentMonth + 1) + "01") +time;
                    } else {
                        timeStr = currentYear + ("0" + currentMonth + (dayCurrent + 1)) +time;
                    }
                } else {
                    if (dayCurrent == 28) {
                        timeStr = currentYear + ("0" + (currentMonth + 1) + "01") + time;
                    } else {
                        timeStr = currentYear + ("0" + currentMonth + (dayCurrent + 1)) +time;
                    }
                }
            } else if (currentMonth == 1 || currentMonth == 3 || currentMonth == 5 || currentMonth == 7 || currentMonth == 8 || currentMonth == 10) {
                if (dayCurrent == 31) {
                    if (currentMonth != 10) {
                        timeStr = currentYear + ("0" + (currentMonth + 1) + "01")+time;
                    } else {
                        timeStr = currentYear + ("11" + "01")+time;
                    }
                } else {
                    if (currentMonth != 10) {
                        timeStr = currentYear + ("0" + currentMonth + (dayCurrent + 1))+time;
                    } else {
                        timeStr = (currentYear + ("" + currentMonth + (dayCurrent + 1)))+time;
                    }
                }
            } else if (currentMonth == 12) {
                if (dayCurrent == 31) {
                    timeStr = (currentYear+1) + ("0101") + time;
                } else {
                    timeStr = ("" + currentYear + currentMonth + (dayCurrent + 1)) +time;
                }
            } else {
                if (dayCurrent == 30) {
                    if (currentMonth < 9) {
                        timeStr = currentYear + ("0" + (currentMonth + 1) + "01")+time;
                    } else {
                        timeStr = (currentYear + ("" + (currentMonth + 1) + "01"))+time;
                    }
                } else {
                    if (currentMonth <= 9) {
                        timeStr = currentYear + ("0" + currentMonth + (dayCurrent + 1))+time;
                    } else {
                        timeStr = "" + currentYear + currentMonth + (dayCurrent + 1)+time;
                    }
                }
            }
        } else {
            if (currentMonth == 2) {
                if (currentYear % 4 == 0) {
                    if (dayCurrent == 29) {
                        timeStr = currentYear + ("0" + (currentMonth + 1) + "02")+time;
                    } else if (dayCurrent == 28) {
                        timeStr = currentYear + ("0" + (currentMonth + 1) + "01")+time;
                    } else {
                        timeStr = currentYear + ("0" + currentMonth + (dayCurrent + 2))+time;
                    }
                } else {
                    if (dayCurrent == 28) {
                        timeStr = currentYear + ("0" + (currentMonth + 1) + "02")+time;
                    } else if (dayCurrent == 27) {
                        timeStr = currentYear + ("0" + (currentMonth + 1) + "01")+time;
                    } else {
                        timeStr = currentYear + ("0" + currentMonth + (dayCurrent + 2))+time;
                    }
                }
            } else if (currentMonth == 1 || currentMonth == 3 || currentMonth == 5 || currentMonth == 7 || currentMonth == 8 || currentMonth == 10) {
                if (dayCurrent == 31) {
                    if (currentMonth != 10) {
                        timeStr = currentYear + ("0" + (currentMonth + 1) + "02")+time;
                    } else {
                        timeStr = (currentYear + ("11" + "02"))+time;
                    }
                } else if (dayCurrent == 30) {
                    if (currentMonth != 10) {
                        timeStr = currentYear + ("0" + (currentMonth + 1) + "01")+time;
                    } else {
                        timeStr = (currentYear + ("11" + "01"))+time;
                    }
                } else {
                    if (currentMonth != 10) {
                        timeStr = currentYear + ("0" + currentMonth + (dayCurrent + 2))+time;
                    } else {
                        timeStr = (currentYear + ("" + currentMonth + (dayCurrent + 2)))+time;
                    }
                }
            } else if (currentMonth == 12) {
                if (dayCurrent == 31) {
                    timeStr = (currentYear+1) + ("0102")+time;
                } else if (dayCurrent == 30) {
                    timeStr = (currentYear+1) + ("0101")+time;
                } else {
                    timeStr = ("" + currentYear + currentMonth + (dayCurrent + 2))+time;
                }
            } else {
                if (dayCurrent == 30) {
                    if (currentMonth < 9) {
                        timeStr = currentYear + ("0" + (currentMonth + 1) + "02")+time;
                    } else {
                        timeStr = (currentYear + ("" + (currentMonth + 1) + "02"))+time;
                    }
                } else if (dayCurrent == 29) {
                    if (currentMonth < 9) {
                        timeStr = currentYear + ("0" + (currentMonth + 1) + "01")+time;
                    } else {
                        timeStr = (currentYear + ("" + (currentMonth + 1) + "01"))+time;
                    }
                } else {
                    if (currentMonth <= 9) {
                        timeStr = currentYear + ("0" + currentMonth + (dayCurrent + 2))+time;
                    } else {
                        timeStr = "" + currentYear + currentMonth + (dayCurrent + 2)+time;
                    }
                }
            }
        }
        // Only the day can lack its leading zero, which leaves 13 characters; a 0 is then inserted
        // after yyyyMM. E.g. tomorrow on month 5, day 3 at 14:30 gives yyyy + "054143000", which
        // becomes yyyy + "0504143000".
        return TimeUtils.parseDateTimeMillis(timeStr.length() == 13 ? timeStr.substring(0, 6) + "0" + timeStr.substring(6) : timeStr);
    }


    /**
     * Returns the day label followed by "(month.day)" for today and tomorrow, e.g. "明天(6.01)" on
     * month 5, day 31; the third label already carries its own date, so nothing is added to it.
     */
    public String getMonthDay() {
        String time = "";
        if(dayList.size()> dayPosition)
            time += dayList.get(dayPosition);
        Date date = new Date();
        SimpleDateFormat dayformat = new SimpleDateFormat("dd");
        int dayCurrent = Integer.valueOf(dayformat.format(date));
        int currentYear = date.getYear();
        int currentMonth = date.getMonth() + 1;
        if (dayList.get(dayPosition).equals("今天")) {
            time = time + ("(" + currentMonth + "." + dayCurrent + ")");
        } else if (dayList.get(dayPosition).equals("明天")) {
            if (currentMonth == 2) {
                if (currentYear % 4 == 0) {
                    if (dayCurrent == 29) {
                        time = time + "(3.01)";
                    } else {
                        time = time + ("(" + currentMonth + "." + (dayCurrent + 1) + ")");
                    }
                } else {
                    if (dayCurrent == 28) {
                        time = time + ("" + "(3.01)");
                    } else {
                        time = time + ("(" + currentMonth + "." + (dayCurrent + 1) + ")");
                    }
                }
            } else if (currentMonth == 1 || currentMonth == 3 || currentMonth == 5 || currentMonth == 7 || currentMonth == 8 || currentMonth == 10) {
                if (dayCurrent == 31) {
                    time = time + ("(" + (currentMonth + 1) + "." + "01)");
                } else {
                    time = time + ("(" + currentMonth + "." + (dayCurrent + 1) + ")");
                }
            } else if (currentMonth == 12) {
                if (dayCurrent == 31) {
                    time = time + ("" + "(1.01)");
                } else {
                    time = time + ("(" + currentMonth + "." + (dayCurrent + 1) + ")");
                }
            } else {
                if (dayCurrent == 30) {
                    time = time + ("(" + (currentMonth + 1) + ".01)");
                } else {
                    time = time + ("(" + currentMonth + "." + (dayCurrent + 1) + ")");
                }
            }
        }
        return time;
    }
}
