/*
 * Specializes ListRpcSerializable for Questionnaire, adding no members, so it serves as AddQue's
 * concrete return type.
 */
package com.quarolor.questionnaire;

import com.by.piwigo.rpc.ListRpcSerializable;

public class QuestionnaireRpc extends ListRpcSerializable<Questionnaire> {
	
}
