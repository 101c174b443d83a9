/*
 * Each wrapper pairs with one VELNEDORService reply and keeps its payload nullable, so a reply
 * lacking that key leaves it null for the caller to check; ReModel carries just the code and
 * message of the score calls.
 */
package com.velnedor.bean.story

// The shapes of the backend's answers, read by Gson.

class SubjectTypeModel(val name: String, val typestr: String)
class SubjectTypeListModel(val list: List<SubjectTypeModel>?)

class UserModel(val id: Int, val nickname: String, val subjectcount: Int)
class UserInfoModel(val data: UserModel?)
class UserRankListModel(val list: List<UserModel>?)

class Configz(val qq: String?, val gamenoti: String?)
class ConfigzModel(val data: Configz?)

class ReModel(val code: Int, val msg: String?)

class StoryModel(val id: Int, val title: String)
class StoryListModel(val data: List<StoryModel>?)

class CollectModel(val story_id: Int, val title: String)
class CollectListModel(val data: List<CollectModel>?)
