/*
 * Records a voice clip with a RecordButton and returns it to the caller. initView first runs a
 * start, stop and deleteOldFile pass on the AudioRecorder so that a missing record permission
 * shows as a toast, then gives the recorder to the button. When the button reports the end of a
 * recording, its name and duration go through Task, which builds a RecordBean and finishes with
 * result code 15 and the bean under "RecordBean".
 */
package com.zhy.user.ui.home.ideabox.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.widget.record.AudioRecorder;
import com.zhy.user.framework.widget.record.RecordBean;
import com.zhy.user.framework.widget.record.RecordButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class RecordActivity extends BaseActivity  {
    private ImageView voice;
    private RecordButton button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        initView();
    }

    private void initView(){
        button = (RecordButton) findViewById(R.id.btn_record);
        voice = (ImageView) findViewById(R.id.voice);
        AudioRecorder audioRecorder= new AudioRecorder();
        audioRecorder.ready();
        // Any exception from this probe is taken as missing permission; the recorder is still
        // handed to the button afterwards.
        try{
            audioRecorder.start();
            audioRecorder.stop();
            audioRecorder.deleteOldFile();
        }catch (Exception e){
            showToast("请打开录音权限");
        }

        button.setAudioRecord(audioRecorder);
        button.setOnDismisCenterImage(new RecordButton.OnDismisCenterImage() {
            @Override
            public void DismisCenterImage() {
                // Hides the centre voice image when the button asks for it.
                voice.setVisibility(View.GONE);
            }
        });
        button.setRecordListener(new RecordButton.RecordListener() {
            @Override
            public void recordEnd(float tme, String name) {
                // Order matters: doInBackground reads index 0 as the String name and index 1 as a
                // Float, which is the autoboxed duration.
                Object[] objects={name,tme};
                new Task().execute(objects);
            }
        });
    }

    class Task extends AsyncTask<Object,Void,RecordBean>{

        @Override
        protected RecordBean doInBackground(Object... objects) {
            RecordBean bean=null;
            // A null name gives a null result, so onPostExecute does nothing and the screen stays
            // open.
            if(objects==null||objects[0]==null)
                return null;

            bean=new RecordBean();
            bean.name=(String)objects[0];
            bean.time=(Float) objects[1];
            // Url is set to the same value as name.
            bean.Url=(String)objects[0];

            return bean;
        }
        @Override
        protected void onPostExecute(RecordBean data){
            super.onPostExecute(data);
            if(data!=null){
                File f = new File(data.name);
                try {
                    // Opens and closes the file; an IOException, such as a missing file, is only
                    // printed and the result is still returned.
                    new FileInputStream(f).close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Intent intent=new Intent();
                intent.putExtra("RecordBean",data);
                // Result code 15 with the bean under "RecordBean"; putExtra requires RecordBean to
                // be Serializable or Parcelable.
                setResult(15,intent);
                finish();
            }
        }
    }
}
