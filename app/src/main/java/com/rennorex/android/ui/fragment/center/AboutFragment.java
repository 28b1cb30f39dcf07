/*
 * Shows an about screen of five text rows and sends taps on three of them to other screens: a text
 * page, a zoomable web page read from the app's bundled assets, and a contacts screen. The rows
 * are injected by field binding, the fragment itself is the click listener for all five, and
 * onClick(view, id) picks the action by view id.
 */
package com.rennorex.android.ui.fragment.center;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseFragment;
import com.rennorex.android.ui.activity.center.AboutSoftActivity;
import com.rennorex.android.ui.activity.center.ContactsActivity;
import com.rennorex.android.ui.activity.center.WebViewActivity;

public class AboutFragment extends BaseFragment {


    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_about_soft)
    TextView mTvAboutSoft;
    @BindView(R.id.tv_principle)
    TextView mTvPrinciple;
    @BindView(R.id.tv_contact_us)
    TextView mTvContactUs;

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        return view;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void iniListener() {
        // All five rows share this one listener. The name and version rows are registered, but
        // their cases in onClick only break.
        mTvName.setOnClickListener(this);
        mTvVersion.setOnClickListener(this);
        mTvAboutSoft.setOnClickListener(this);
        mTvPrinciple.setOnClickListener(this);
        mTvContactUs.setOnClickListener(this);
    }

    @Override
    protected void onClick(View view, int id) {
        switch (id) {
            case R.id.tv_name:
                break;
            case R.id.tv_version:
                break;
            case R.id.tv_about_soft:
                // The about-software page gets both its body text and its title as fixed strings
                // in the "text" and "title" extras.
                startActivity(new Intent(getActivity() ,AboutSoftActivity.class)
                        .putExtra("text", "示例早教中心是一家致力于为0-6岁宝宝家庭提供卓越性格与能力培养的早教服务机构。")
                        .putExtra("title", "关于软件" ));
                break;
            case R.id.tv_principle:
                startActivity(new Intent(getActivity() , WebViewActivity.class)
                        .putExtra("title", "封号处理原则" ).putExtra("isNeedZoom" ,true)
                        .putExtra("url", "file:///android_asset/principle.htm")
                );
                break;
            case R.id.tv_contact_us:
                // The contacts screen is started with no extras.
                startActivity(new Intent(getActivity() , ContactsActivity.class));

                break;


        }
    }
}
