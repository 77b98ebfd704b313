/*
 * Uploads local files to an object storage bucket on a background thread and reports the resulting
 * object keys through a Callback on the thread that created the instance. Each execute variant
 * builds one PutObjectRequest per file. The key sits under a folder named by the current yyyyMMdd
 * date, and a Content-Disposition header carries a download filename. The variant then posts a
 * parameter map to the shared handler, which calls the callback first and then dismisses the
 * optional progress dialog opened by the constructor. The four execute variants use the shared
 * client and bucket from FQUtils, while executeForLog zips a directory first and uses the client
 * and bucket passed in.
 */
package com.dradenor.hyx.network;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.raltenex.sdk.common.FQZip;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.obj.Obj_File;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_fj;
import com.dradenor.hyx.util.FQUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipOutputStream;

public class FQOSS {
    /**
     * Type codes a caller can pass as file_type to execute(List<String>, int), which only echoes
     * the value back under fileType.
     */
    public static final int IMAGE=0,ACCESSORY=1,VOICE=2;
    private Callback callback;
    private Context context;
    /**
     * Exists only when the constructor got a non-empty message; the handler dismisses it and sets
     * it to null after the first result arrives.
     */
    private ProgressDialog mProgressDialog;


    /**
     * The dialog is shown here, and the handler field is created with the creating thread's
     * Looper, so the instance must be built on a Looper thread such as the UI thread, and
     * callbacks arrive on that thread.
     */
    public FQOSS(Context context,String progressDialogMessage,Callback callback) {
        this.context=context;
        this.callback=callback;
        if (!TextUtils.isEmpty(progressDialogMessage)){
            if (mProgressDialog==null){
                mProgressDialog = new ProgressDialog(context);
                mProgressDialog.setCancelable(false);
                mProgressDialog.setMessage(progressDialogMessage);
                mProgressDialog.show();
            }else{
                mProgressDialog.setMessage(progressDialogMessage);
            }
        }
    }




    /**
     * Uploads each path under date/filename and returns all keys joined with commas, each followed
     * by one: paths /x/a.jpg and /x/b,c.png give D/a.jpg,D/bc.png, where D is the current yyyyMMdd
     * stamp.
     */
    public void execute(final List<String> uploadFilePaths, int file_type) {
        new Thread(){
            @Override
            public void run() {
                StringBuilder stringBuilder=new StringBuilder();
                for(int i=0;i<uploadFilePaths.size();i++){

                    File file=new File(uploadFilePaths.get(i));
                    String objkey =file.getName();
                    // Commas are removed from the file name because the keys are later joined with
                    // commas.
                    objkey=Utils.getCurrentTime("yyyyMMdd")+"/"+objkey.replaceAll(",","");
                    // The key is appended before the upload, so a failed upload is only logged and
                    // its key still appears in resourceUrls.
                    stringBuilder.append(objkey).append(",");
                    PutObjectRequest put = new PutObjectRequest(FQUtils.commonSet.getRecBucket(), objkey, uploadFilePaths.get(i));
                    ObjectMetadata metadata = new ObjectMetadata();
                    metadata.setContentDisposition("attachment; filename=\"" + objkey+"\"");
                    put.setMetadata(metadata);
                    try {
                        FQUtils.oss_source.putObject(put);
                    } catch (ClientException e) {
                        e.printStackTrace();
                    } catch (ServiceException e) {
                        e.printStackTrace();
                    }
                }

                Map<String,Object> params=new HashMap<>();
                params.put("fileType",file_type);
                params.put("resourceUrls",stringBuilder.toString());
                Message message=Message.obtain();
                message.obj=params;
                handler.sendMessage(message);
            }
        }.start();
    }

    /**
     * Keys use the file id rather than the file name, and the header still offers the original
     * filename for download.
     */
    public void execute(final List<Obj_File> listfile) {
        new Thread(){
            @Override
            public void run() {
                String hb_ossurl="";
                for(int i=0;i<listfile.size();i++){
                    Obj_File obj=listfile.get(i);
                    String objkey = Utils.getCurrentTime("yyyyMMdd")+"/"+obj.getFileid();
                    PutObjectRequest put = new PutObjectRequest(FQUtils.commonSet.getRecBucket(), objkey, listfile.get(i).getFile_path());
                    ObjectMetadata metadata = new ObjectMetadata();
                    metadata.setContentDisposition("attachment; filename=\"" + obj.getFilename() + "\"");
                    put.setMetadata(metadata);

                    // Joins keys without a trailing comma; an empty list yields an empty osspath.
                    if (hb_ossurl.isEmpty()){
                        hb_ossurl=objkey;
                    }else{
                        hb_ossurl=hb_ossurl+","+objkey;
                    }

                    try {
                        FQUtils.oss_source.putObject(put);
                    } catch (ClientException e) {
                        e.printStackTrace();
                    } catch (ServiceException e) {
                        e.printStackTrace();
                    }

                }

                Map<String,Object> params=new HashMap<>();
                params.put("osspath",hb_ossurl);
                Message message=Message.obtain();
                message.obj=params;
                handler.sendMessage(message);
            }
        }.start();
    }

    /**
     * Works like the Obj_File variant, with each Bean_file used as an Obj_File, except that the
     * download filename is URL-encoded as UTF-8 and any exception is caught per file.
     */
    public void execute2(final List<Bean_fj.Bean_file> listfile) {
        new Thread(){
            @Override
            public void run() {
                String hb_ossurl="";
                for(int i=0;i<listfile.size();i++){
                    Obj_File obj=listfile.get(i);
                    String objkey = Utils.getCurrentTime("yyyyMMdd")+"/"+obj.getFileid();
                    PutObjectRequest put = new PutObjectRequest(FQUtils.commonSet.getRecBucket(), objkey, listfile.get(i).getFile_path());
                    ObjectMetadata metadata = new ObjectMetadata();
                    try {
                        metadata.setContentDisposition("attachment; filename=\"" + URLEncoder.encode(obj.getFilename(),"UTF-8") + "\"");
                        put.setMetadata(metadata);

                        // The key is added only after encoding succeeds but before the upload, so
                        // an encoding failure drops the file from osspath while an upload failure
                        // keeps it.
                        if (hb_ossurl.isEmpty()){
                            hb_ossurl=objkey;
                        }else{
                            hb_ossurl=hb_ossurl+","+objkey;
                        }

                        FQUtils.oss_source.putObject(put);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.println(e.toString());
                    }


                }

                Map<String,Object> params=new HashMap<>();
                params.put("osspath",hb_ossurl);
                Message message=Message.obtain();
                message.obj=params;
                handler.sendMessage(message);
            }
        }.start();
    }


    public void execute(final File file){
        new Thread(){
            @Override
            public void run() {
                // The key is date/current milliseconds, so the local file name only appears in the
                // download header.
                String objkey = Utils.getCurrentTime("yyyyMMdd")+"/"+System.currentTimeMillis();

                ObjectMetadata metadata = new ObjectMetadata();
                // 指定文件名
                metadata.setContentDisposition("attachment; filename=\"" + file.getName() +"\"");

                PutObjectRequest put = new PutObjectRequest(FQUtils.commonSet.getRecBucket(), objkey, file.getPath());
                put.setMetadata(metadata);
                try {
                    FQUtils.oss_source.putObject(put);
                }catch (ClientException | ServiceException c){
                    c.printStackTrace();
                    // An empty resourceUrl tells the callback that the upload failed.
                    objkey="";
                }
                Map<String,Object> params=new HashMap<>();
                params.put("resourceUrl",objkey);
                Message message=Message.obtain();
                message.obj=params;
                handler.sendMessage(message);
            }
        }.start();
    }

    public void executeForLog(final OSS instance,final String path, final String objkey, final String bucketName){
        new Thread(){
            @Override
            public void run() {
                String filename="";
                boolean ok=true;
                // The fixed key log.zip gets the fixed archive name log; any other key gets a
                // yyyyMMddHHmmss timestamp name.
                if (objkey.equals("log.zip")){
                    filename="log";
                }else{
                    filename = Utils.getCurrentTime("yyyyMMddHHmmss");
                }
                File directory=new File(path);
                // The archive is written beside the source directory, in its parent, and an
                // existing file with the same name is replaced.
                File file = new File(new File(path).getParent()+"/"+ filename+".zip");
                try {
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                    // try-with-resources closes the zip stream, which finishes the archive, before
                    // the file is uploaded.
                    try (ZipOutputStream zipfos = new ZipOutputStream(new CheckedOutputStream(new FileOutputStream(file), new CRC32()))) {
                        FQZip.zip(zipfos, filename, directory);
                        zipfos.flush();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ok=false;
                }

                ObjectMetadata metadata = new ObjectMetadata();
                // 指定文件名
                if (objkey.equals("log.zip")){
                    metadata.setContentDisposition("attachment; filename=\"" + objkey +"\"");
                }else{
                    // For timestamped archives the download name is the bare timestamp, without
                    // the .zip suffix.
                    metadata.setContentDisposition("attachment; filename=\"" + filename +"\"");
                }

                PutObjectRequest put = new PutObjectRequest(bucketName, objkey, file.getPath());
                put.setMetadata(metadata);
                try {
                    // Nothing is uploaded when building the archive failed; ok stays false and
                    // resourceUrl is sent empty.
                    if (ok) {
                        instance.putObject(put);
                    }
                }catch (ClientException | ServiceException c){
                    c.printStackTrace();
                    ok=false;
                }
                Map<String,Object> params=new HashMap<>();
                // ok is false after either a zip failure or an upload failure.
                params.put("resourceUrl",ok?objkey:"");
                Message message=Message.obtain();
                message.obj=params;
                handler.sendMessage(message);
            }
        }.start();
    }

    /**
     * The callback runs for every message, but the dialog is left showing when the owning Activity
     * is already finishing or destroyed.
     */
    Handler handler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The map comes from whichever variant posted it, so its keys differ: fileType and
            // resourceUrls, osspath, or resourceUrl.
            Map<String,Object> params= (Map<String, Object>) msg.obj;
            callback.complete(params);

            if (context!=null&& mProgressDialog!=null&&mProgressDialog.isShowing()){
            if (context instanceof  Activity){
                Activity activity=(Activity)context;
                if ( activity==null || activity.isDestroyed()|| activity.isFinishing()){
                    return;
                }
            }

                mProgressDialog.dismiss();
                mProgressDialog=null;
            }
        }
    };

    /**
     * Receives the result map on the handler's thread, once per execute call.
     */
    public interface Callback{
        void complete(Map<String, Object> params);
    }

}
