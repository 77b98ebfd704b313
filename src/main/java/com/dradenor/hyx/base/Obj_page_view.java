/*
 * Describes one page. It pairs the BaseView that drives the page with a layout id, an optional
 * title and an argument array, and it also holds a content view, a page id, a class, a request
 * code and a second BaseView reference. The constructors fill only the view, the layout id and,
 * when given, the title and arguments; every other field comes through its setter. Getters and
 * setters store and return references as they are, without copying.
 */
package com.dradenor.hyx.base;

import android.view.View;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Arrays;

public class Obj_page_view implements Serializable {
    private double pageid = 0;
    private Class cls = null;
    private int id_view = 0;
    private String title = "";
    /**
     * Starts as an empty array rather than null, so callers can read its length before any setArgs
     * call. setArgs may still store null.
     */
    private Object[] args = new Object[0];
    private BaseView baseView = null;
    private View contentview = null;
    /**
     * Stays -1 until setRequestCode is called.
     */
    private int requestCode = -1; // 启动码
    private BaseView requestView = null; // 启动的baseView



    public Obj_page_view(@NonNull BaseView baseView, int id_view)
    {
        this.baseView = baseView;
        this.id_view = id_view;
    }


    /**
     * A call with a single String after the id picks this constructor over the varargs ones, so
     * args stays empty.
     */
    public Obj_page_view(@NonNull BaseView baseView,int id_view,String title)
    {
        this.baseView = baseView;
        this.id_view = id_view;
        this.title = title;
    }


    /**
     * Title stays "". Arguments may be passed loose or as one Object[].
     */
    public Obj_page_view(@NonNull BaseView baseView, int id_view, @NonNull Object... args)
    {
        // When called with no extra arguments, Java passes a zero-length array, so args is never
        // null here.
        this.baseView = baseView;
        this.id_view = id_view;
        this.args = args;
    }

    /**
     * A loose String first argument selects this form and becomes the title; callers whose page
     * reads that String from getArgs()[0] pass the arguments as new Object[]{...}.
     */
    public Obj_page_view(@NonNull BaseView baseView, int id_view, @NonNull String title,@NonNull Object... args)
    {
        this.baseView = baseView;
        this.id_view = id_view;
        this.args = args;
        this.title = title;
    }


     /**
     * 获取页面属性
     */
    public double getPageid() {
        return pageid;
    }

    /**
     * 设置页面属性
     */
    public void setPageid(double pageid) {
        this.pageid = pageid;
    }

    /**
     * 获取对应的类
     */
    public Class getCls() {
        return cls;
    }

    /**
     * 设置对应的类
     */
    public void setCls(Class cls) {
        this.cls = cls;
    }


    /**
     * baseactivity 中的contentview
     */
    public int getId_view() {
        return id_view;
    }

    /**
     * 设置当前的页面
     */
    public void setId_view(int id_view) {
        this.id_view = id_view;
    }

    /**
     *  参数
     */
    public Object[] getArgs() {
        // Returns the stored array itself, so writing into it changes this descriptor.
        return args;
    }


    /**
     * 设置参数
     */
    public void setArgs(Object[] args) {
        this.args = args;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BaseView getBaseView() {
        return baseView;
    }

    public void setBaseView(BaseView baseView) {
        this.baseView = baseView;
    }

    public View getContentview() {
        return contentview;
    }

    public void setContentview(View contentview) {
        this.contentview = contentview;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public BaseView getRequestView() {
        return requestView;
    }

    public void setRequestView(BaseView requestView) {
        this.requestView = requestView;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the argument contents, or null if args was set to null, while
        // baseView and contentview print through their own toString.
        return "Obj_page_view{" +
                "pageid=" + pageid +
                ", cls=" + cls +
                ", id_view=" + id_view +
                ", title='" + title + '\'' +
                ", args=" + Arrays.toString(args) +
                ", baseView=" + baseView +
                ", contentview=" + contentview +
                ", requestCode=" + requestCode +
                ", requestView=" + requestView +
                '}';
    }
}
