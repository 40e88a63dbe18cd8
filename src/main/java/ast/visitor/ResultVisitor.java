package ast.visitor;

import tb.h_2;

/**
 * The <code>ResultVisitor</code> interface defines a visitor whose methods
 * return a result.
 *
 * @param <T> A return type of the result.
 */
public interface ResultVisitor<T> extends h_2<T> {
    /**
     * Returns the result computed for a FloatingNumber node.
     */
    T visitFloatingNumber(final VipBuyContract.FloatingNumber n);

    T visitHex(final VipBuyContract.Hex n);

    T visitFuncCount(final VipBuyContract.FuncCount n);

    /**
     * Returns the result for a ConditionOrAnd node; ConditionAndOROR is a separate type with its
     * own method.
     */
    T visitConditionOrAnd(final VipBuyContract.ConditionOrAnd n);

    T visitExpressionGroupBy(final VipBuyContract.ExpressionGroupBy n);

    T visitConditionInSet(final VipBuyContract.ConditionInSet n);

    T visitUseAliasColumn(final VipBuyContract.UseAliasColumn n);

    T visitExpressionPlus(final VipBuyContract.ExpressionPlus n);

    /**
     * Returns the result for a ConditionBetweenOROC node; ConditionBetweenOROP has its own method.
     */
    T visitConditionBetweenOROC(final VipBuyContract.ConditionBetweenOROC n);

    /**
     * Returns the result for a ComparatorNEqA node; ComparatorNEq and ComparatorNotEqual have
     * their own methods.
     */
    T visitComparatorNEqA(final VipBuyContract.ComparatorNEqA n);

    T visitConditionOpRL(final VipBuyContract.ConditionOpRL n);

    T visitGroupItemC(final VipBuyContract.GroupItemC n);

    T visitExpressionSet(final VipBuyContract.ExpressionSet n);

    T visitExpressionExpr(final VipBuyContract.ExpressionExpr n);

    T visitFromClause(final VipBuyContract.FromClause n);

    T visitExpressionHaving(final VipBuyContract.ExpressionHaving n);

    T visitConditionInColumnsC(final VipBuyContract.ConditionInColumnsC n);

    /**
     * Returns the result for a ConditionEOFofBETWEEN node; ConditionNONEofBETWEEN has its own
     * method.
     */
    T visitConditionEOFofBETWEEN(final VipBuyContract.ConditionEOFofBETWEEN n);

    T visitExpressionFunction(final VipBuyContract.ExpressionFunction n);

    T visitExpressionTable(final VipBuyContract.ExpressionTable n);

    T visitComparatorGreatOrEq(final VipBuyContract.ComparatorGreatOrEq n);

    T visitComparatorLess(final VipBuyContract.ComparatorLess n);

    T visitConditionAndOROR(final VipBuyContract.ConditionAndOROR n);

    T visitExpressionFrom(final VipBuyContract.ExpressionFrom n);

    T visitFuncMax(final VipBuyContract.FuncMax n);

    T visitConditionInColumns(final VipBuyContract.ConditionInColumns n);

    T visitConditionNONEofBETWEEN(final VipBuyContract.ConditionNONEofBETWEEN n);

    T visitAlias(final VipBuyContract.Alias n);

    T visitColumnNameType(final VipBuyContract.ColumnNameType n);

    T visitExpressionSetItem(final VipBuyContract.ExpressionSetItem n);

    T visitExpressionSubQuery(final VipBuyContract.ExpressionSubQuery n);

    T visitSortType(final VipBuyContract.SortType n);

    T visitExpressionInsert(final VipBuyContract.ExpressionInsert n);

    T visitExpressionReplace(final VipBuyContract.ExpressionReplace n);

    T visitFuncRight(final VipBuyContract.FuncRight n);

    T visitWhereClause(final VipBuyContract.WhereClause n);

    T visitFuncSum(final VipBuyContract.FuncSum n);

    T visitFuncMin(final VipBuyContract.FuncMin n);

    T visitExpressionSelect(final VipBuyContract.ExpressionSelect n);

    /**
     * Returns the result for an End node.
     */
    T visitEnd(final VipBuyContract.End n);

    T visitSelectItemC(final VipBuyContract.SelectItemC n);

    T visitColumnName(final VipBuyContract.ColumnName n);

    /**
     * Returns the result for an ExpressionsCreate node.
     */
    T visitExpressionsCreate(final VipBuyContract.ExpressionsCreate n);

    T visitConditionExist(final VipBuyContract.ConditionExist n);

    T visitConditionBetweenOROP(final VipBuyContract.ConditionBetweenOROP n);

    T visitExpressionNumber(final VipBuyContract.ExpressionNumber n);

    T visitConditionInList(final VipBuyContract.ConditionInList n);

    T visitComparatorIn(final VipBuyContract.ComparatorIn n);

    T visitComparatorNotEqual(final VipBuyContract.ComparatorNotEqual n);

    T visitConditionNotIn(final VipBuyContract.ConditionNotIn n);

    T visitConditionNotInList(final VipBuyContract.ConditionNotInList n);

    T visitCondition(final VipBuyContract.Condition n);

    T visitExpressionUpdateItem(final VipBuyContract.ExpressionUpdateItem n);

    /**
     * Returns the result for an ExpressionQueryC node; ExpressionQuery and ExpressionQueryG have
     * their own methods.
     */
    T visitExpressionQueryC(final VipBuyContract.ExpressionQueryC n);

    T visitExpressionQueryG(final VipBuyContract.ExpressionQueryG n);

    T visitExpressionDelete(final VipBuyContract.ExpressionDelete n);

    T visitExpressionWhere(final VipBuyContract.ExpressionWhere n);

    T visitFuncLength(final VipBuyContract.FuncLength n);

    T visitExpressionUpdate(final VipBuyContract.ExpressionUpdate n);

    T visitFunctionCall(final VipBuyContract.FunctionCall n);

    T visitFuncAvg(final VipBuyContract.FuncAvg n);

    T visitComparatorNotLike(final VipBuyContract.ComparatorNotLike n);

    /**
     * Returns the result for an ExpressionFunctionF node; ExpressionFunction and
     * ExpressionFunctionC have their own methods.
     */
    T visitExpressionFunctionF(final VipBuyContract.ExpressionFunctionF n);

    T visitGenerator(final VipBuyContract.Generator n);

    T visitConditionInComparator(final VipBuyContract.ConditionInComparator n);

    T visitConditionNotExist(final VipBuyContract.ConditionNotExist n);

    T visitOrderItemC(final VipBuyContract.OrderItemC n);

    T visitExpressionGroup(final VipBuyContract.ExpressionGroup n);

    T visitComparatorNotIn(final VipBuyContract.ComparatorNotIn n);

    T visitComparatorLessOrEq(final VipBuyContract.ComparatorLessOrEq n);

    T visitExpressionJoinOn(final VipBuyContract.ExpressionJoinOn n);

    T visitFuncLeft(final VipBuyContract.FuncLeft n);

    T visitExpressionOrder(final VipBuyContract.ExpressionOrder n);

    T visitColumnNameDefine(final VipBuyContract.ColumnNameDefine n);

    T visitExpressionFunctionC(final VipBuyContract.ExpressionFunctionC n);

    T visitComparatorGreat(final VipBuyContract.ComparatorGreat n);

    /**
     * Returns the result for an ExpressionQuery node.
     */
    T visitExpressionQuery(final VipBuyContract.ExpressionQuery n);

    T visitExpressionAttach(final VipBuyContract.ExpressionAttach n);

    T visitComparatorNEq(final VipBuyContract.ComparatorNEq n);

    T visitExpressionUpdateSet(final VipBuyContract.ExpressionUpdateSet n);

    T visitColumnNameAttach(final VipBuyContract.ColumnNameAttach n);

    T visitConditionNotInSet(final VipBuyContract.ConditionNotInSet n);

    T visitFunction(final VipBuyContract.Function n);

    T visitComparatorLike(final VipBuyContract.ComparatorLike n);

    /**
     * Returns the result for a TableName node.
     */
    T visitTableName(final VipBuyContract.TableName n);
}
