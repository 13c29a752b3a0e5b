/*
 * Models one workflow instance as a tree: the instance holds its steps, each step holds its users,
 * each user holds groups of data, and each group holds its data items. Menu entries, each a label
 * plus an op string, appear on the instance and on every step. The instance also carries a list of
 * WorkFlowNodes. Every list accessor returns or stores the list reference itself, so code that
 * walks the tree shares state with whoever built it. GroupsBean is declared inside StepsBean but
 * is reached through UsersBean.dataGroups.
 */
package com.melbevex.cloudoa.dto.workflow;

import java.util.List;

/**
 * 审批实例<br/>
 */
public class WorkFlowInstance {

    private String id;
    private String itemId;
    private String name;
    private String status;
    /**
     * Primitive int, so it reads 0 when never set, while the String status reads null.
     */
    private int type;
    private String entryId;
    private String startTime;
    /**
     * The steps of this instance. Each step carries its own users and menus.
     */
    private List<StepsBean> steps;
    /**
     * Holds the WorkFlowNodes entries as given, and the list may be null.
     */
    private List<WorkFlowNodes> nodes;
    /**
     * Menu entries at instance level. StepsBean keeps a separate menuList of the same type.
     */
    private List<Menu> menuList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEntryId() {
        return entryId;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns the stored list, not a copy, so changes made through it alter this instance.
     */
    public List<StepsBean> getSteps() {
        return steps;
    }

    public void setSteps(List<StepsBean> steps) {
        this.steps = steps;
    }

    public List<WorkFlowNodes> getNodes() {
        return nodes;
    }

    public void setNodes(List<WorkFlowNodes> nodes) {
        this.nodes = nodes;
    }

    /**
     * Returns the instance-level menu list, not the menus of any step.
     */
    public List<Menu> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<Menu> menuList) {
        this.menuList = menuList;
    }

    /**
     * Static nested, so it can be created without a WorkFlowInstance. Both the instance and
     * StepsBean use it.
     */
    public static class Menu {

        private String label;
        /**
         * op is a free string, and this class defines no set of allowed values.
         */
        private String op;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getOp() {
            return op;
        }

        public void setOp(String op) {
            this.op = op;
        }
    }

    /**
     * One step of the instance, holding the users involved in it and its menu entries.
     */
    public static class StepsBean {

        /**
         * stepId and forwardId are separate strings, and nothing here links one to the other.
         */
        private String stepId;
        private String forwardId;
        private String status;
        private String branchName;
        private String nowUserState;
        /**
         * One UsersBean per user attached to this step. It may be null when absent.
         */
        private List<UsersBean> users;
        private List<Menu> menuList;

        public String getStepId() {
            return stepId;
        }

        public void setStepId(String stepId) {
            this.stepId = stepId;
        }

        public String getForwardId() {
            return forwardId;
        }

        public void setForwardId(String forwardId) {
            this.forwardId = forwardId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getBranchName() {
            return branchName;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public String getNowUserState() {
            return nowUserState;
        }

        public void setNowUserState(String nowUserState) {
            this.nowUserState = nowUserState;
        }

        /**
         * Returns the stored user list itself, so edits through it alter this step.
         */
        public List<UsersBean> getUsers() {
            return users;
        }

        public void setUsers(List<UsersBean> users) {
            this.users = users;
        }

        /**
         * Returns this step's own menu list, separate from the instance's menuList.
         */
        public List<Menu> getMenuList() {
            return menuList;
        }

        public void setMenuList(List<Menu> menuList) {
            this.menuList = menuList;
        }

        /**
         * One user's entry on a step, with that user's status, read flag, update time and data
         * groups.
         */
        public static class UsersBean {

            private String userId;
            private String userName;
            private String status;
            /**
             * copy is a String here, unlike the boolean copy of GroupsBean, so the two cannot be
             * assigned to each other.
             */
            private String copy;
            /**
             * Defaults to false when never set.
             */
            private boolean read;
            private String updateTime;
            /**
             * The groups of data items for this user, typed as StepsBean.GroupsBean.
             */
            private List<GroupsBean> dataGroups;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCopy() {
                return copy;
            }

            public void setCopy(String copy) {
                this.copy = copy;
            }

            public boolean isRead() {
                return read;
            }

            public void setRead(boolean read) {
                this.read = read;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Returns the stored group list, so edits through it show in this user.
             */
            public List<GroupsBean> getDataGroups() {
                return dataGroups;
            }

            public void setDataGroups(List<GroupsBean> dataGroups) {
                this.dataGroups = dataGroups;
            }
        }

        /**
         * Nested in StepsBean but used by UsersBean. It bundles data items under a name and a
         * title.
         */
        public static class GroupsBean {

            private String name;
            private String title;
            /**
             * Defaults to false when never set.
             */
            private boolean copy;
            private List<DatasBean> datas;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public boolean isCopy() {
                return copy;
            }

            public void setCopy(boolean copy) {
                this.copy = copy;
            }

            /**
             * Returns the stored item list itself.
             */
            public List<DatasBean> getDatas() {
                return datas;
            }

            public void setDatas(List<DatasBean> datas) {
                this.datas = datas;
            }

            /**
             * One data item of a group. Its settings are strings, lists, a boolean and an int, and
             * its value has no fixed type.
             */
            public static class DatasBean {

                /**
                 * Typed Object so it can hold any kind of value. Callers must check its runtime
                 * type before casting, or a ClassCastException results.
                 */
                private Object value;
                private String type;
                private String name;
                private String remark;
                private String hint;
                /**
                 * Defaults to false, so an item whose flag was never set counts as not required.
                 */
                private boolean required;
                /**
                 * Defaults to 0 when never set.
                 */
                private int maxSize;
                /**
                 * Plain string options. objectOptions holds ObjectOption entries separately.
                 */
                private List<String> options;
                private List<ObjectOption> objectOptions;
                private String template;
                private String formula;
                private String mode;
                private String hide;
                private String relName;
                private String relValue;
                private String function;
                private String asset;
                private String assetClass;
                /**
                 * A list of strings, stored by reference like the other list fields.
                 */
                private List<String> exclude;
                private String ruleMes;

                /**
                 * Returns whatever object was stored, possibly null.
                 */
                public Object getValue() {
                    return value;
                }

                /**
                 * Accepts any object, including null, with no check against type.
                 */
                public void setValue(Object value) {
                    this.value = value;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getHint() {
                    return hint;
                }

                public void setHint(String hint) {
                    this.hint = hint;
                }

                public boolean isRequired() {
                    return required;
                }

                public void setRequired(boolean required) {
                    this.required = required;
                }

                public int getMaxSize() {
                    return maxSize;
                }

                public void setMaxSize(int maxSize) {
                    this.maxSize = maxSize;
                }

                public List<String> getOptions() {
                    return options;
                }

                public void setOptions(List<String> options) {
                    this.options = options;
                }

                /**
                 * Returns the stored list of ObjectOption entries itself, or null when never set.
                 */
                public List<ObjectOption> getObjectOptions() {
                    return objectOptions;
                }

                public void setObjectOptions(List<ObjectOption> objectOptions) {
                    this.objectOptions = objectOptions;
                }

                public String getTemplate() {
                    return template;
                }

                public void setTemplate(String template) {
                    this.template = template;
                }

                public String getFormula() {
                    return formula;
                }

                public void setFormula(String formula) {
                    this.formula = formula;
                }

                public String getMode() {
                    return mode;
                }

                public void setMode(String mode) {
                    this.mode = mode;
                }

                public String getHide() {
                    return hide;
                }

                public void setHide(String hide) {
                    this.hide = hide;
                }

                public String getRelName() {
                    return relName;
                }

                public void setRelName(String relName) {
                    this.relName = relName;
                }

                public String getRelValue() {
                    return relValue;
                }

                public void setRelValue(String relValue) {
                    this.relValue = relValue;
                }

                public String getFunction() {
                    return function;
                }

                public void setFunction(String function) {
                    this.function = function;
                }

                public String getAsset() {
                    return asset;
                }

                public void setAsset(String asset) {
                    this.asset = asset;
                }

                public String getAssetClass() {
                    return assetClass;
                }

                public void setAssetClass(String assetClass) {
                    this.assetClass = assetClass;
                }

                public List<String> getExclude() {
                    return exclude;
                }

                public void setExclude(List<String> exclude) {
                    this.exclude = exclude;
                }

                /**
                 * ruleMes is a plain String, stored and returned as given.
                 */
                public String getRuleMes() {
                    return ruleMes;
                }

                public void setRuleMes(String ruleMes) {
                    this.ruleMes = ruleMes;
                }
            }
        }
    }
}
