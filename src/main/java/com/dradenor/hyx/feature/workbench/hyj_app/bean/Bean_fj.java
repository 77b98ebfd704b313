/*
 * One attachment category with its files; attachmentList starts as an empty list rather than null,
 * so a category with no files has size 0.
 */
package com.dradenor.hyx.feature.workbench.hyj_app.bean;

import com.raltenex.sdk.obj.Obj_File;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户附件分类(custAttachmentTree)：name 为分类名，attachmentList 为该分类下的附件
 */
public class Bean_fj {
    private String name = "";
    private List<Bean_file> attachmentList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<Bean_file> getAttachmentList() {
        return attachmentList;
    }

    /**
     * 附件：fileType 1图片 2文档 3word 4excel 5ppt 6视频 9上传按钮，type 为分类编码(101...)
     */
    public static class Bean_file extends Obj_File {
        /**
         * fileType picks how the file is shown, and it and type are the only fields here that can
         * be changed after parsing.
         */
        private int fileType;
        private String fileExten = "";// 后缀
        private String custId = "";
        private int type;

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public String getFileExten() {
            return fileExten;
        }

        public String getCustId() {
            return custId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * 签单、回款等的附件，只用于判断有无附件
     */
    public static class Bean_fj_sign {
    }
}
