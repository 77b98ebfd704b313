/*
 * Keeps three static stacks of the app's open activities, fragments and page objects, where the
 * last element of each list is the top. Screens are pushed with pushActivity and read back with
 * currentActivity or currentFragment, which return null on an empty stack. Each finish routine
 * first checks FQUtils_PadView.currentview and hands closing to FQUtils_PadView when it is set.
 * Otherwise it pops fragments inside the top activity when FQUtils.pad is on and FQUtils.mainright
 * is set, or else pops and finishes whole activities. All state is shared through public static
 * fields, so any class can read or change the stacks directly.
 */
package com.dradenor.hyx;

import android.app.Activity;

import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseFragment;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.util.FQUtils_PadView;

import java.util.ArrayList;
import java.util.ListIterator;

public class ActivityManager
{
    /**
     * Activity stack whose top is the last element; finish methods always remove from the end so
     * that order is kept.
     */
    public static ArrayList<BaseActivity> activityarr = new ArrayList<BaseActivity>();
    /**
     * Fragment stack used in the pad branch, where closing a page removes a fragment while its
     * host activity stays open.
     */
    public static ArrayList<BaseFragment> fmarr = new ArrayList<BaseFragment>();
    /**
     * Within this class the list is only cleared, in finishAllActivity.
     */
    public static ArrayList<Obj_page_view> pagearr = new ArrayList<Obj_page_view>();

    /**
     * No duplicate check is made, so pushing the same activity twice leaves two entries that must
     * each be popped.
     */
    public static void pushActivity(BaseActivity activity)
    {
        activityarr.add(activity);
    }

    public static BaseActivity currentActivity()
    {
        BaseActivity baseActivity = null;
        if (activityarr.size() > 0)
        {
            baseActivity = activityarr.get(activityarr.size() - 1);
        }
        return baseActivity;
    }

    public static BaseFragment currentFragment()
    {
        BaseFragment current_fm = null;
        if (fmarr.size() > 0)
        {
            current_fm = fmarr.get(fmarr.size() - 1);
        }
        return current_fm;
    }

    /**
     * The first matching branch wins: an open pad view is closed first, then the fragment stack in
     * pad mode, then the activity stack.
     */
    public static void finishCurrentActivity()
    {
        if (FQUtils_PadView.currentview != null)
        {
            FQUtils_PadView.handler_close();
        }
        else if (FQUtils.pad && FQUtils.mainright != null)
        {
            if (activityarr.size() > 0 && fmarr.size() > 0)
            {
                BaseActivity activity = activityarr.get(activityarr.size() - 1);
                // The top fragment is popped, but the activity is only read, so the host stays on
                // the stack. If the fragment has no activity, the transaction is skipped and it is
                // still dropped from the stack and given onDestroy.
                BaseFragment fm = fmarr.remove(fmarr.size() - 1);
                if (fm.getActivity() != null && fm.getActivity().getSupportFragmentManager() != null)
                {
                    fm.getActivity().getSupportFragmentManager().beginTransaction().remove(fm).commit();
                }
                fm.onDestroy();
                // With fmarr [A, B, C], C is popped, B becomes currentbfm, B.onResume runs and B's
                // view becomes the activity's currentview; if C was the only one, currentbfm is
                // left unchanged.
                if (fmarr.size() > 0)
                {
                    activity.currentbfm = fmarr.get(fmarr.size() - 1);
                    activity.currentbfm.onResume();
                    activity.currentview = activity.currentbfm.currentview;
                }
            }
        }
        else
        {
            // On an empty stack nothing happens; otherwise the top entry is removed before finish
            // is called.
            if (activityarr.size() > 0)
            {
                BaseActivity activity = activityarr.remove(activityarr.size() - 1);
                activity.finish();
            }
        }
    }

    /**
     * 关闭当前和上一页
     */
    public static void finishTwoActivity()
    {
        if (FQUtils_PadView.currentview != null)
        {
            FQUtils_PadView.finishTwoActivity();
        }
        else if (FQUtils.pad && FQUtils.mainright != null)
        {
            // At least two fragments are needed, or nothing is closed: with [A, B, C], C and then
            // B are removed and A is resumed as the current fragment.
            if (activityarr.size() > 0 && fmarr.size() > 1)
            {
                BaseActivity activity = activityarr.get(activityarr.size() - 1);
                BaseFragment first_f = fmarr.remove(fmarr.size() - 1);
                if (first_f.getActivity() != null && first_f.getActivity().getSupportFragmentManager() != null)
                {
                    first_f.getActivity().getSupportFragmentManager().beginTransaction().remove(first_f).commit();
                }
                BaseFragment second_f = fmarr.remove(fmarr.size() - 1);
                if (second_f.getActivity() != null && second_f.getActivity().getSupportFragmentManager() != null)
                {
                    second_f.getActivity().getSupportFragmentManager().beginTransaction().remove(second_f).commit();

                }
                if (fmarr.size() > 0)
                {
                    activity.currentbfm = fmarr.get(fmarr.size() - 1);
                    activity.currentbfm.onResume();
                    activity.currentview = activity.currentbfm.currentview;
                }
            }
        }
        else
        {
            // With a single activity on the stack nothing is finished; the top entry is popped
            // first, then the one beneath it.
            if (activityarr.size() > 1)
            {
                Activity first_a = activityarr.remove(activityarr.size() - 1);
                Activity second_a = activityarr.remove(activityarr.size() - 1);
                first_a.finish();
                second_a.finish();
            }
        }
    }

    /**
     * Each fragment still attached to an activity is removed through that activity's manager, and
     * then the whole list is cleared at once, so the loop never changes the list it walks.
     */
    public static void finishAllFragment()
    {
        if (fmarr.size() > 0)
        {
            for (BaseFragment fm : fmarr)
            {
                if (fm.getActivity() != null && fm.getActivity().getSupportFragmentManager() != null)
                {
                    fm.getActivity().getSupportFragmentManager().beginTransaction().remove(fm).commit();
                }
            }
            fmarr.clear();
        }
    }

    /**
     * Pages are cleared and fragments removed before activities are finished. Activities already
     * finishing are skipped, and the list is cleared only after the loop, since removing inside a
     * for-each would throw ConcurrentModificationException.
     */
    public static void finishAllActivity()
    {
        pagearr.clear();
        finishAllFragment();
        for (BaseActivity activity : activityarr)
        {
            if (activity != null && !activity.isFinishing())
            {
                activity.finish();
            }
        }
        activityarr.clear();
    }

    public static void finishAllActivityExcludeMainActivity()
    {
        // In pad mode every fragment is taken off the stack and out of its manager, while the
        // activity stack is left as it is.
        if (FQUtils.pad && FQUtils.mainright != null)
        {
            for (ListIterator<BaseFragment> iter = fmarr.listIterator(); iter.hasNext(); )
            {
                BaseFragment fm = iter.next();
                iter.remove();
                if (fm.getActivity() != null && fm.getActivity().getSupportFragmentManager() != null)
                {
                    fm.getActivity().getSupportFragmentManager().beginTransaction().remove(fm).commit();
                }
            }
        }
        else
        {
            // ListIterator.remove lets entries be dropped during the walk; null entries are
            // removed without a finish call.
            for (ListIterator<BaseActivity> iter = activityarr.listIterator(); iter.hasNext(); )
            {
                BaseActivity activity = iter.next();
                // The class check is exact, so only a PublicActivity itself, not a subclass, whose
                // page's base view is a MainView is kept.
                if (activity != null && activity.getClass().equals(PublicActivity.class))
                {
                    PublicActivity pa = (PublicActivity) activity;
                    if (pa.obj_page_view != null && pa.obj_page_view.getBaseView() instanceof MainView)
                    {
                        continue;
                    }
                }
                iter.remove();
                if (activity != null && !activity.isFinishing())
                {
                    activity.finish();
                }
            }
        }
    }
}
