/*
 * Uploads local images as JPEG objects to cloud storage in two stages. uploadOss first asks the
 * server for an upload policy through CommonModel, passing the logged-in user's token or an empty
 * string. On success it hands the list and the policy to a new background thread, which posts each
 * image in order as a multipart form to the policy host and reports through the shared
 * OssCallBack. init and setCallBack must be called before uploadOss, because context and callBack
 * are used without checks. The first failed image ends the whole batch.
 */
package com.dratavik.mcb.utils;

import android.content.Context;
import android.net.Uri;

import com.dratavik.mcb.base.MyBaseApplication;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.OssBean;
import com.dratavik.mcb.common.model.CommonModel;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import io.reactivex.ObservableTransformer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Okio;

/**
 * 图片上传到OSS：先向服务器取上传凭证（/file/getAliOssPolicy），再按凭证以表单POST逐张上传，
 * 每张成功后回调其地址。回调可能不在主线程。
 */
public class OssUtils {
    private Context context;
    private OssCallBack callBack;
    /**
     * One client is shared by every upload of this instance; execute blocks the worker thread, not
     * the caller.
     */
    private final OkHttpClient client = new OkHttpClient();

    /**
     * success and progress come once per uploaded image, and failure comes at most once per run
     * because the run stops after it.
     */
    public interface OssCallBack {
        void success(String url);

        void failure();

        void progress(int progress);
    }

    public void init(Context context) {
        this.context = context;
    }

    public void setCallBack(OssCallBack callBack) {
        this.callBack = callBack;
    }

    public void uploadOss(List<LocalMedia> images, boolean showDialog, ObservableTransformer lifecycle) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", MyBaseApplication.getInstance().getUserBean() != null ? MyBaseApplication.getInstance().getUserBean().getToken() : "");
        new CommonModel<>().getAliOssPolicy(context, params, showDialog, false, lifecycle, new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // The response is cast to BaseResponse<OssBean>; the policy's dir, host, accessId,
                // policy and signature feed every form built below.
                OssBean policy = ((BaseResponse<OssBean>) o).getData();
                // Reading files and uploading both block, so they run off the thread that received
                // the policy; the same policy serves every image.
                new Thread(() -> upload(images, policy)).start();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                callBack.failure();
            }
        });
    }

    private void upload(List<LocalMedia> images, OssBean policy) {
        for (int i = 0; i < images.size(); i++) {
            LocalMedia media = images.get(i);
            // Uses the compressed copy when the picker made one, otherwise the original path.
            String path = media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
            try {
                byte[] bytes;
                // Content and file URIs go through the content resolver, and any other string is
                // opened as a plain filesystem path; the stream closes once the whole file is in
                // memory.
                try (InputStream in = path.startsWith("content:") || path.startsWith("file:")
                        ? context.getContentResolver().openInputStream(Uri.parse(path))
                        : new java.io.FileInputStream(new File(path))) {
                    bytes = Okio.buffer(Okio.source(in)).readByteArray();
                }
                // The object name is the policy's directory prefix, a 32-character UUID with its
                // dashes removed, and .jpg, so dir "img/" gives "img/<32 hex chars>.jpg"; the same
                // key is also the form's file name.
                String key = policy.getDir() + UUID.randomUUID().toString().replace("-", "") + ".jpg";
                RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("key", key)
                        .addFormDataPart("policy", policy.getPolicy())
                        .addFormDataPart("OSSAccessKeyId", policy.getAccessId())
                        .addFormDataPart("signature", policy.getSignature())
                        .addFormDataPart("file", key, RequestBody.create(MediaType.parse("image/jpeg"), bytes))
                        .build();
                // A non-2xx status counts as failure and ends the loop, leaving later images
                // unsent; the response is closed either way.
                try (Response response = client.newCall(new Request.Builder().url(policy.getHost()).post(body).build()).execute()) {
                    if (!response.isSuccessful()) {
                        callBack.failure();
                        return;
                    }
                }
                // progress gets the number of images uploaded so far, e.g. 2 after the second; the
                // public address is the host, a slash and the key.
                callBack.progress(i + 1);
                callBack.success(policy.getHost() + "/" + key);
            } catch (Exception e) {
                // Any read or network error also reports failure once and abandons the remaining
                // images.
                callBack.failure();
                return;
            }
        }
    }
}
