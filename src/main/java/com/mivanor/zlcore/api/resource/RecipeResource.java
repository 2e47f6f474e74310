/*
 * Key names for the fields of a recipe object. ZLID and CREATED_AT are redeclared with the values
 * Resource already has, and UPDATED_AT comes only by inheritance. BoxStatus groups four further
 * flag key names apart from the top-level keys.
 */
package com.mivanor.zlcore.api.resource;

/**
 * ZipList Recipes
 *
 */
public final class RecipeResource extends Resource
{
	public static final String ZLID = "zlid";

	public static final String TITLE = "title";
	public static final String DESCRIPTION = "description";
	public static final String NOTES = "notes";
	public static final String COURSE = "course";
	public static final String MEDIA = "media";
	public static final String DIFFICULTY = "difficulty";
	public static final String PRIVATE = "private";
	public static final String TAGS = "tags";
	public static final String USER_TAGS = "user_tags";
	public static final String PUBLISHER_URL = "publisher_url";
	public static final String IMAGE_URL = "image_url";
	public static final String PUBLISHER = "publisher";
	public static final String PUBLISHER_RECIPE_ID = "publisher_recipe_id";
	public static final String RATING = "rating";
	public static final String PUBLISHER_RATING = "publisher_rating";

	public static final String YIELD = "yield";
	public static final String OCCASION = "occasion";
	public static final String SOURCE = "source";
	public static final String INGREDIENTS = "ingredients";
	public static final String INSTRUCTIONS = "instructions";
	/**
	 * TEXT_INGREDIENTS and TEXT_INSTRUCTIONS are separate keys from INGREDIENTS and INSTRUCTIONS,
	 * so each reaches a different field.
	 */
	public static final String TEXT_INGREDIENTS = "text_ingredients";
	public static final String TEXT_INSTRUCTIONS = "text_instructions";
	public static final String BOX_STATUS = "box_status";

	/**
	 * PREP_TIME, COOK_TIME and TOTAL_TIME are three independent keys; nothing here derives
	 * TOTAL_TIME from the other two.
	 */
	public static final String PREP_TIME = "prep_time";
	public static final String COOK_TIME = "cook_time";
	public static final String TOTAL_TIME = "total_time";
	public static final String CREATED_AT = "created_at";

	/**
	 * BoxStatus is an inner class, not a static one, yet its constants are still reached as
	 * RecipeResource.BoxStatus.IS_CURRENTLY_IN_BOX without an instance.
	 */
	public final class BoxStatus
	{
		public static final String IS_CURRENTLY_IN_BOX = "is_currently_in_box";
		public static final String IS_BOX_COPY_MODIFIED = "is_box_copy_modified";
		public static final String IS_SHARED_WITH_USER = "is_shared_with_user";
		public static final String CAN_VIEW_INSTRUCTIONS = "can_view_instructions";
	}

}
