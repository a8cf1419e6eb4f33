/*
 * Builds form parameters for three question-and-answer requests. Each map goes to
 * Generator.createYiNongPostRequest with the caller's listener, under the "reply" group name and a
 * method-name constant. No state is kept between calls, and each method makes its own
 * LinkedHashMap, so parameters keep the order they were put in.
 */
package me.torravel.yny.network.ynyapi;

import com.torravel.base.network.CommonOkhttpReqListener;
import com.torravel.base.network.Generator;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Reply {
    public static final String SAVE_QUESTION_TO_PC = "SaveQuestionToPC";
    public static final String GET_QUESTION_BY_USER = "getQuestionByUser";
    public static final String REPLY = "reply";
    public static final String GET_QUESTION_INFO = "getQuestionInfo";

    /**
     * urls must not be null, because its size is read. An empty list sends no image key at all,
     * and consult_role and consult_type are always fixed values.
     */
    public void SaveQuestionToPC(String content, String consult_user, String nmbr, String user, List<String> urls, CommonOkhttpReqListener listener){
        Map<String,Object> paramsMap  = new LinkedHashMap<>();
        paramsMap.put("content",content);
        paramsMap.put("consult_role","");
        paramsMap.put("nmbr",nmbr);
        paramsMap.put("consult_user",consult_user);
        paramsMap.put("user",user);
        paramsMap.put("consult_type","2");
        if(urls.size()>0){
            if(urls.size()==1){
                paramsMap.put("QuestionURL",urls.get(0));
            }else {
                // With several URLs the values are joined with commas inside brackets under a
                // different key, QuestionsURL; for a and b the value is [a,b], with no quotes
                // added.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("[");
                for(int i =0;i<urls.size();i++){
                    stringBuilder.append(urls.get(i));
                    if(i<urls.size()-1){
                        stringBuilder.append(",");
                    }
                }
                stringBuilder.append("]");
                paramsMap.put("QuestionsURL",stringBuilder.toString());
            }

        }
        Generator.createYiNongPostRequest(REPLY, SAVE_QUESTION_TO_PC, paramsMap, listener);
    }

    public void getQuestionByUser(String consult_user, int page, int limit, CommonOkhttpReqListener listener){
        Map<String,Object> paramsMap  = new LinkedHashMap<>();
        paramsMap.put("consult_user",consult_user);
        paramsMap.put("page",page);
        paramsMap.put("limit",limit);
        Generator.createYiNongPostRequest(REPLY, GET_QUESTION_BY_USER, paramsMap, listener);
    }


    public void getQuestionInfo(String qid,CommonOkhttpReqListener listener){
        Map<String,Object> paramsMap  = new LinkedHashMap<>();
        paramsMap.put("qid",qid);
        Generator.createYiNongPostRequest(REPLY, GET_QUESTION_INFO, paramsMap, listener);
    }
}
