package com.quarolor.questionnaire;

import java.io.Serializable;

/**
 * One questionnaire, the item type of QuestionnaireRpc.
 */
public class Questionnaire implements Serializable {

	/**
	 * Fixed, so serialized questionnaires still read back while the class keeps its shape.
	 */
	private static final long serialVersionUID = 1L;
}
