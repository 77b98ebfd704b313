/*
 * Shows the signed-in user's profile (avatar, name, phone, sex, birthday, region, email, real-name
 * status and joined companies) and lets parts of it be edited. Every row is painted by the no-arg
 * init() from the shared FQUtils.myselfInformation object. The four-argument init binds the rows,
 * builds the company list, and requests /acct/myInfo. It copies the reply into that shared object
 * and repaints. Sex, birthday and region are edited in place through pickers that all end in
 * updateInfo, which posts to /acct/updInfo and on success updates both the row text and the shared
 * object. The other rows open separate pages in PublicActivity, and OnResume repaints from the
 * shared object so their edits show on return.
 */
package com.dradenor.hyx.feature.my;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.adpter.CompanyAdapter;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.custom_view.CircleImageView;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.widget.CustomDividerItemDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/*
 * 我的信息
 */
public class MyInformationView extends BaseView
{
    /**
     * Rows are read by child index rather than by id, so each row layout's child order is part of
     * the contract used by init() and the pickers.
     */
    public RelativeLayout rl_avatar;                    // 头像
    private RelativeLayout rl_name;                     // 姓名
    private RelativeLayout rl_phone;                    // 手机号
    public RelativeLayout rl_sex;                       // 性别
    public RelativeLayout rl_birthday;                  // 生日
    public RelativeLayout rl_region;                    // 地区
    private RelativeLayout rl_email;                    // 邮箱
    private RelativeLayout rl_real_name_auth;           // 实名认证
    private RecyclerView rv_company;                    // 加入的企业
    public CompanyAdapter companyAdapter;               // 加入的企业适配器

    @Override
    public void init(Context context, View view, Obj_page_view obj_page_view)
    {
        super.init(context, view, obj_page_view);
        this.rl_avatar = view.findViewById(R.id.rl_avatar);
        this.rl_name = view.findViewById(R.id.rl_name);
        this.rl_phone = view.findViewById(R.id.rl_phone);
        this.rl_sex = view.findViewById(R.id.rl_sex);
        this.rl_birthday = view.findViewById(R.id.rl_birthday);
        this.rl_region = view.findViewById(R.id.rl_region);
        this.rl_email = view.findViewById(R.id.rl_email);
        this.rl_real_name_auth = view.findViewById(R.id.rl_real_name_auth);
        this.rv_company = view.findViewById(R.id.rv_company);
        // Paints the rows from the cached shared values at once, before the network reply arrives.
        // It must come after all the findViewById calls above, since it dereferences every row.
        init();

        // The adapter is given the list object held by the shared profile at this moment. OnResume
        // only calls notifyDataSetChanged, so later changes show only if they are made to that
        // same list object.
        this.companyAdapter = new CompanyAdapter(context, FQUtils.myselfInformation.getCompanyBeanResponseList(), 2);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        this.rv_company.setLayoutManager(linearLayoutManager);
        this.rv_company.setAdapter(companyAdapter);
        CustomDividerItemDecoration customDividerItemDecoration = new CustomDividerItemDecoration(context, 1);
        this.rv_company.addItemDecoration(customDividerItemDecoration);
        // A tap passes the tapped position as the only page argument to CompanyDetailsView.
        this.companyAdapter.setOnItemClickListener(new CompanyAdapter.OnItemClickListener()
        {
            @Override
            public void onClick(int position)
            {
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new CompanyDetailsView(), R.layout.module_company_details, "加入的企业", new Object[]{position}));
            }
        });

        // The request body is an empty JSON object. The tag "myInformation" comes back as the
        // map's "action" entry, which complete() checks before touching the data.
        new AsyncTaskLibrary(context, 2, new ICallBack()
        {
            @Override
            public void complete(Map<String, Object> map)
            {
                String action = (String) map.get("action");
                JSONObject jsonObject = JSONObject.parseObject((String) map.get("responseBody"));
                String code = jsonObject.getString("code");
                // Only the code "00000" is acted on; any other code is dropped without a message
                // here, unlike updateInfo, which reports it.
                if ("00000".equals(code))
                {
                    if (action.equals("myInformation"))
                    {
                        JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                        // Each field overwrites the shared value only when its key is present, so
                        // a reply without a key keeps the cached value.
                        if (jsonObjectData.containsKey("birthday"))
                            FQUtils.myselfInformation.setBirthday(jsonObjectData.getString("birthday"));
                        if (jsonObjectData.containsKey("region"))
                        {
                            JSONArray region = jsonObjectData.getJSONArray("region");
                            // The region array is joined with single spaces. For example,
                            // ["P","C","D"] becomes "P C D " before trimming.
                            StringBuilder region_str = new StringBuilder();
                            for (int i = 0; i < region.size(); i++)
                                region_str.append(region.get(i)).append(" ");
                            String region_data_str = region_str.toString();
                            // Drops the one trailing space, giving "P C D". An empty array yields
                            // "" and would make substring fail, hence the isEmpty guard.
                            FQUtils.myselfInformation.setRegion(region_data_str.isEmpty() ? "" : region_data_str.substring(0, region_data_str.length() - 1));
                        }
                        if (jsonObjectData.containsKey("mailAcct"))
                            FQUtils.myselfInformation.setEmail(jsonObjectData.getString("mailAcct"));
                        if (jsonObjectData.containsKey("sex"))
                        {
                            String sex = jsonObjectData.getString("sex");
                            // "1" is stored as 男 and "2" as 女; any other value is stored empty.
                            FQUtils.myselfInformation.setSex("1".equals(sex) ? "男" : ("2".equals(sex) ? "女" : ""));
                        }
                        // Unlike the other fields, isAuth is written on every successful reply,
                        // whether or not the key is present.
                        FQUtils.myselfInformation.setAuth(jsonObjectData.getBooleanValue("isAuth"));
                        if (jsonObjectData.containsKey("cardNo"))
                            FQUtils.myselfInformation.setIdNumber(jsonObjectData.getString("cardNo"));
                        if (jsonObjectData.containsKey("cardName"))
                            FQUtils.myselfInformation.setRealAuthName(jsonObjectData.getString("cardName"));

                        // Repaints every row from the freshly updated shared object.
                        MyInformationView.this.init();
                    }
                }
            }

            // A failed request is ignored, and the page keeps showing the cached values.
            @Override
            public void error()
            {

            }
        }, false).execute(ConfigInformationUtils.BOSS_BUSINESS_URL + "/acct/myInfo", "myInformation", new JSONObject().toString());
    }

    @Override
    public void HandlerClick(int click_id)
    {
        // Name and email both open ModifyInfoView with the same layout; the single tag argument
        // selects which field is edited. The phone page receives only the argument true and no
        // title, while real-name auth receives no arguments.
        super.HandlerClick(click_id);
        if (click_id == R.id.rl_name)
        {
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new ModifyInfoView(), R.layout.module_modify_info, "修改姓名", new Object[]{"modifyUsername"}));
        } else if (click_id == R.id.rl_phone)
        {
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new ModifyMobilePhoneNumberView(), R.layout.module_modify_mobile_number_phone, new Object[]{true}));
        } else if (click_id == R.id.rl_sex)
        {
            chooseSex();
        } else if (click_id == R.id.rl_birthday)
        {
            chooseBirthday();
        } else if (click_id == R.id.rl_region)
        {
            chooseArea();
        } else if (click_id == R.id.rl_email)
        {
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new ModifyInfoView(), R.layout.module_modify_info, "修改邮箱", new Object[]{"modifyEmail"}));
        } else if (click_id == R.id.rl_real_name_auth)
        {
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new RealNameAuthView(), R.layout.module_real_name_auth, "实名认证"));
        }
    }

    @Override
    public void OnResume()
    {
        // Rows are repainted from the shared object because pages opened from here edit that
        // object.
        super.OnResume();
        init();
        // Refreshes the company list in case entries of the shared list changed while another page
        // was open.
        companyAdapter.notifyDataSetChanged();
    }

    /**
     * For a non-empty avatar value starting with "http", the image at child 1 is loaded through
     * Glide and the text at child 2 is hidden. Any other non-empty value is shown as text at child
     * 2, and an empty value leaves both views as they were. Name and email values sit at child 1;
     * the other rows use child 2.
     */
    public void init()
    {
        if (!TextUtils.isEmpty(FQUtils.myselfInformation.getHeadImg()))
        {
            if (FQUtils.myselfInformation.getHeadImg().startsWith("http"))
            {
                rl_avatar.getChildAt(1).setVisibility(View.VISIBLE);
                rl_avatar.getChildAt(2).setVisibility(View.GONE);
                Glide.with(context).load(FQUtils.myselfInformation.getHeadImg()).placeholder(R.drawable.avatar).error(R.drawable.avatar).into(((CircleImageView) rl_avatar.getChildAt(1)));
            } else
            {
                rl_avatar.getChildAt(1).setVisibility(View.GONE);
                rl_avatar.getChildAt(2).setVisibility(View.VISIBLE);
                ((TextView) rl_avatar.getChildAt(2)).setText(FQUtils.myselfInformation.getHeadImg());
            }
        }

        if (!TextUtils.isEmpty(FQUtils.myselfInformation.getUsername()))
            ((TextView) rl_name.getChildAt(1)).setText(FQUtils.myselfInformation.getUsername());
        else
            ((TextView) rl_name.getChildAt(1)).setText(context.getString(R.string.not_set));
        if (!TextUtils.isEmpty(FQUtils.myselfInformation.getMobilePhoneNumber()))
            ((TextView) rl_phone.getChildAt(2)).setText(FQUtils.myselfInformation.getMobilePhoneNumber());
        else
            ((TextView) rl_phone.getChildAt(2)).setText(context.getString(R.string.not_set));
        // Sex is shown only when it is exactly 男 or 女; anything else, including the empty value
        // stored for unknown codes, shows not_set.
        if (!TextUtils.isEmpty(FQUtils.myselfInformation.getSex()) && ("男".equals(FQUtils.myselfInformation.getSex()) || "女".equals(FQUtils.myselfInformation.getSex())))
            ((TextView) rl_sex.getChildAt(2)).setText(FQUtils.myselfInformation.getSex());
        else
            ((TextView) rl_sex.getChildAt(2)).setText(context.getString(R.string.not_set));
        // The displayed birthday text is later parsed by chooseBirthday, and the region text is
        // split by chooseArea, so their on-screen formats matter.
        if (!TextUtils.isEmpty(FQUtils.myselfInformation.getBirthday()))
            ((TextView) rl_birthday.getChildAt(2)).setText(FQUtils.myselfInformation.getBirthday());
        else
            ((TextView) rl_birthday.getChildAt(2)).setText(context.getString(R.string.not_set));
        if (!TextUtils.isEmpty(FQUtils.myselfInformation.getRegion()))
            ((TextView) rl_region.getChildAt(2)).setText(FQUtils.myselfInformation.getRegion());
        else
            ((TextView) rl_region.getChildAt(2)).setText(context.getString(R.string.not_set));
        if (!TextUtils.isEmpty(FQUtils.myselfInformation.getEmail()))
            ((TextView) rl_email.getChildAt(1)).setText(FQUtils.myselfInformation.getEmail());
        else
            ((TextView) rl_email.getChildAt(1)).setText(context.getString(R.string.not_set));
        // Both branches set the text, colour and leading icon together, so switching state never
        // leaves styling from the other state.
        if (FQUtils.myselfInformation.isAuth())
        {
            ((TextView) rl_real_name_auth.getChildAt(2)).setText(context.getString(R.string.real_name_auth));
            ((TextView) rl_real_name_auth.getChildAt(2)).setTextColor(context.getResources().getColor(R.color.green));
            ((TextView) rl_real_name_auth.getChildAt(2)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.person_auth, 0, 0, 0);
        } else
        {
            ((TextView) rl_real_name_auth.getChildAt(2)).setText(context.getString(R.string.un_real_name_auth));
            ((TextView) rl_real_name_auth.getChildAt(2)).setTextColor(context.getResources().getColor(R.color.red));
            ((TextView) rl_real_name_auth.getChildAt(2)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.person_un_auth, 0, 0, 0);
        }
    }

    // 选择性别
    public void chooseSex()
    {
        // List index maps to the server code in onOptionsSelect: index 0 (男) sends "1", and index
        // 1 (女) sends "2".
        final List<String> list_data = new ArrayList<>();
        list_data.add("男");
        list_data.add("女");

        //条件选择器
        OptionsPickerBuilder optionsPickerBuilder_area = new OptionsPickerBuilder(context, new OnOptionsSelectListener()
        {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v)
            {
                // Only the sex argument is non-null, which makes updateInfo tag the request as
                // updateSex.
                updateInfo(list_data.get(options1).equals("男") ? "1" : "2", null, null);
            }
        });
        optionsPickerBuilder_area.setCancelColor(context.getResources().getColor(R.color.gray));
        optionsPickerBuilder_area.setSubmitColor(context.getResources().getColor(R.color.blue));
        OptionsPickerView optionsPickerView_area = optionsPickerBuilder_area.build();
        // The current row text is looked up in the two-item list to preselect it. A not_set text
        // matches neither item, so nothing is preselected.
        String this_sex = (String) ((TextView) rl_sex.getChildAt(2)).getText();
        for (int i = 0; i < list_data.size(); i++)
        {
            if (this_sex.equals(list_data.get(i)))
            {
                optionsPickerBuilder_area.setSelectOptions(i);
                break;
            }
        }
        optionsPickerView_area.setPicker(list_data);
        optionsPickerView_area.show();
    }

    // 选择生日
    public void chooseBirthday()
    {
        // The same yyyy-MM-dd format turns the picked date into the value sent and parses the
        // current row text, so stored birthdays must use this format to be preselected.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        TimePickerBuilder timePickerBuilder_birthday = new TimePickerBuilder(context, new OnTimeSelectListener()
        {
            @Override
            public void onTimeSelect(Date date, View v)
            {
                updateInfo(null, sdf.format(date), null);
            }
        });
        // Only the year, month and day columns are shown; the hour, minute and second columns are
        // hidden.
        timePickerBuilder_birthday.setType(new boolean[]{true, true, true, false, false, false});
        timePickerBuilder_birthday.setCancelColor(context.getResources().getColor(R.color.gray));
        timePickerBuilder_birthday.setSubmitColor(context.getResources().getColor(R.color.blue));
        timePickerBuilder_birthday.setLabel("年", "月", "日", "", "", "");
        Calendar calendar_birthday = Calendar.getInstance();
        try
        {
            // When the row shows not_set, parsing throws and the calendar keeps the current time,
            // so the picker opens on today.
            calendar_birthday.setTime(sdf.parse(((TextView) rl_birthday.getChildAt(2)).getText().toString()));
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        timePickerBuilder_birthday.setDate(calendar_birthday);
        Calendar calendar_birthday_start = Calendar.getInstance();
        Calendar calendar_birthday_end = Calendar.getInstance();
        // Calendar months are zero-based, so this is 1 January 1900. The end of the range is the
        // current moment, which keeps future dates unselectable.
        calendar_birthday_start.set(1900, 0, 1);
        timePickerBuilder_birthday.setRangDate(calendar_birthday_start, calendar_birthday_end);
        timePickerBuilder_birthday.build().show();
    }

    // 选择区域联动
    public void chooseArea()
    {
        // Fills FQUtils' province, city and district lists, which the listener and the preselect
        // loop index by the same positions.
        FQUtils.initAreaData(context);
        //条件选择器
        OptionsPickerBuilder optionsPickerBuilder_area = new OptionsPickerBuilder(context, new OnOptionsSelectListener()
        {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v)
            {
                //返回的分别是三个级别的选中位置
                String region;
                // If the chosen city has no district list, or an empty one, the region is
                // "province,city". Otherwise it is "province,city,district", as in "P,C,D".
                if (FQUtils.districtList.get(options1).get(option2) == null || FQUtils.districtList.get(options1).get(option2).size() == 0)
                    region = FQUtils.provinceBeanList.get(options1).getName() + "," + FQUtils.cityList.get(options1).get(option2).getName();
                else
                    region = FQUtils.provinceBeanList.get(options1).getName() + "," + FQUtils.cityList.get(options1).get(option2).getName() + "," + FQUtils.districtList.get(options1).get(option2).get(options3).getName();

                updateInfo(null, null, region);
            }
        });
        optionsPickerBuilder_area.setCancelColor(context.getResources().getColor(R.color.gray));
        optionsPickerBuilder_area.setSubmitColor(context.getResources().getColor(R.color.blue));
        OptionsPickerView pvOptions = optionsPickerBuilder_area.build();
        String this_region = (String) ((TextView) rl_region.getChildAt(2)).getText();
        // The row shows regions space-separated, and only a three-part value such as "P C D" is
        // tried for preselection. A two-part region is never preselected.
        String[] region_str_list = this_region.split(" ");
        if (region_str_list != null && region_str_list.length == 3)
        {
            // The nested search finds province i, then city j within it, then district k. Each
            // break stops its level at the first name match, and the picker is preselected only
            // when all three levels match.
            for (int i = 0; i < FQUtils.provinceBeanList.size(); i++)
            {
                if (region_str_list[0].equals(FQUtils.provinceBeanList.get(i).getName()))
                {
                    for (int j = 0; j < FQUtils.cityList.get(i).size(); j++)
                    {
                        if (region_str_list[1].equals(FQUtils.cityList.get(i).get(j).getName()))
                        {
                            for (int k = 0; k < FQUtils.districtList.get(i).get(j).size(); k++)
                            {
                                if (region_str_list[2].equals(FQUtils.districtList.get(i).get(j).get(k).getName()))
                                {
                                    pvOptions.setSelectOptions(i, j, k);
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    break;
                }
            }
        }
        // The name lists are parallel to the bean lists used in the listener, so a picked (i, j,
        // k) indexes both.
        pvOptions.setPicker(FQUtils.provinceNameList, FQUtils.cityNameList, FQUtils.districtNameList);
        pvOptions.show();
    }

    // sex,修改性别，1：男，2：女；birthday,修改生日；region,修改地区
    public void updateInfo(final String sex, final String birthday, final String region)
    {
        // Callers pass exactly one non-null argument. All three keys are put into the body
        // regardless of which one is set.
        final JSONObject jsonObject_convert = new JSONObject();
        jsonObject_convert.put("sex", sex);
        jsonObject_convert.put("birthday", birthday);
        jsonObject_convert.put("region", region);
        // The action follows the first non-null argument in the order sex, birthday, region, so it
        // stays "" if all three are null.
        String action = "";
        if (sex != null)
            action = "updateSex";
        else if (birthday != null)
            action = "updateBirthday";
        else if (region != null)
            action = "updateRegion";
        new AsyncTaskLibrary(context, 2, new ICallBack()
        {
            @Override
            public void complete(Map<String, Object> map)
            {
                // The echoed action chooses which row and shared field to update.
                String action = (String) map.get("action");
                JSONObject jsonObject = JSONObject.parseObject((String) map.get("responseBody"));
                String code = jsonObject.getString("code");

                if ("00000".equals(code))
                {
                    // A sex of "1" becomes 男, and any other code becomes 女.
                    if (action.equals("updateSex"))
                    {
                        ((TextView) rl_sex.getChildAt(2)).setText(sex.equals("1") ? "男" : "女");
                        FQUtils.myselfInformation.setSex(sex.equals("1") ? "男" : "女");
                    } else if (action.equals("updateBirthday"))
                    {
                        ((TextView) rl_birthday.getChildAt(2)).setText(birthday);
                        FQUtils.myselfInformation.setBirthday(birthday);
                    } else if (action.equals("updateRegion"))
                    {
                        ((TextView) rl_region.getChildAt(2)).setText(region.replace(",", " "));
                        FQUtils.myselfInformation.setRegion(region.replace(",", " "));
                    }
                } else
                {
                    // Uses the server's desc when present, otherwise "<action>:未知错误". The cast
                    // requires this page to be hosted in a PublicActivity.
                    String desc = jsonObject.containsKey("desc") ? jsonObject.getString("desc") : action + ":未知错误";
                    ((PublicActivity) context).handler_json_err(code, desc);
                }
            }

            // A failed request is ignored; the row keeps its previous value.
            @Override
            public void error()
            {

            }
        }, false).execute(ConfigInformationUtils.BOSS_BUSINESS_URL + "/acct/updInfo", action, jsonObject_convert.toString());
    }
}
