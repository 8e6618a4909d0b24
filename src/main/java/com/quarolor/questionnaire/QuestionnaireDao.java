/*
 * Declares the data-access contract: AddQue takes a Questionnaire and hands back its result as a
 * QuestionnaireRpc.
 */
package com.quarolor.questionnaire;

public interface QuestionnaireDao {
	//Create new questionnaire.
	public QuestionnaireRpc AddQue(Questionnaire questionnaire);

}
