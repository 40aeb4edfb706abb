package crim.analyzer.parser;

import org.antlr.v4.runtime.misc.NotNull;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * This interface defines a complete generic visitor for a parse tree produced
 * by {@link CParser}.
 *
 * @param <T> The return type of the visit operation. Use {@link Void} for
 * operations with no return type.
 */
public interface CVisitor<T> extends ParseTreeVisitor<T> {
	/**
	 * Visit a parse tree produced by {@link CParser#BuiltInOffsetOf}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBuiltInOffsetOf(@NotNull CParser.BuiltInOffsetOfContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#declarator}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclarator(@NotNull CParser.DeclaratorContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#BuiltInVaArg}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBuiltInVaArg(@NotNull CParser.BuiltInVaArgContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#For}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFor(@NotNull CParser.ForContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#expressionStatement}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExpressionStatement(@NotNull CParser.ExpressionStatementContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#designation}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDesignation(@NotNull CParser.DesignationContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#nestedParenthesesBlock}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitNestedParenthesesBlock(@NotNull CParser.NestedParenthesesBlockContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#designator}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDesignator(@NotNull CParser.DesignatorContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#Break}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBreak(@NotNull CParser.BreakContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#typeQualifierList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTypeQualifierList(@NotNull CParser.TypeQualifierListContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#EqualExpression}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitEqualExpression(@NotNull CParser.EqualExpressionContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#functionSpeci}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFunctionSpeci(@NotNull CParser.FunctionSpeciContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#extension__}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExtension__(@NotNull CParser.Extension__Context ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#parameterList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitParameterList(@NotNull CParser.ParameterListContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#declarationList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclarationList(@NotNull CParser.DeclarationListContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#ModuloExpression}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitModuloExpression(@NotNull CParser.ModuloExpressionContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#AlignofExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAlignofExpr(@NotNull CParser.AlignofExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#LogicalAndExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLogicalAndExpr(@NotNull CParser.LogicalAndExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#typeof}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTypeof(@NotNull CParser.TypeofContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#MultiplyExpression}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitMultiplyExpression(@NotNull CParser.MultiplyExpressionContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#ArrayCallExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitArrayCallExpr(@NotNull CParser.ArrayCallExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#GenericSelection}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitGenericSelection(@NotNull CParser.GenericSelectionContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#UnaryExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitUnaryExpr(@NotNull CParser.UnaryExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#alignmentSpecifier}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAlignmentSpecifier(@NotNull CParser.AlignmentSpecifierContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#typeQuali}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTypeQuali(@NotNull CParser.TypeQualiContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#unaryOperator}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitUnaryOperator(@NotNull CParser.UnaryOperatorContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#ExclusiveOrExpression}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExclusiveOrExpression(@NotNull CParser.ExclusiveOrExpressionContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#functionDefinition}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFunctionDefinition(@NotNull CParser.FunctionDefinitionContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#OrExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitOrExpr(@NotNull CParser.OrExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#constantExpression}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitConstantExpression(@NotNull CParser.ConstantExpressionContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#storageSpeci}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitStorageSpeci(@NotNull CParser.StorageSpeciContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#structDeclarationList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitStructDeclarationList(@NotNull CParser.StructDeclarationListContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#ConstantType}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitConstantType(@NotNull CParser.ConstantTypeContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#initializerList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitInitializerList(@NotNull CParser.InitializerListContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#pointer}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPointer(@NotNull CParser.PointerContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#declarationSpecifiers}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclarationSpecifiers(@NotNull CParser.DeclarationSpecifiersContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#ParenthésisDeclarator}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitParenthésisDeclarator(@NotNull CParser.ParenthésisDeclaratorContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#DeclaratorDecl}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclaratorDecl(@NotNull CParser.DeclaratorDeclContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#staticAssertDeclaration}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitStaticAssertDeclaration(@NotNull CParser.StaticAssertDeclarationContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#RelationExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitRelationExpr(@NotNull CParser.RelationExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#GreaterOrEqualExpression}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitGreaterOrEqualExpression(@NotNull CParser.GreaterOrEqualExpressionContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#gccAttributeSpecifier}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitGccAttributeSpecifier(@NotNull CParser.GccAttributeSpecifierContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#Goto}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitGoto(@NotNull CParser.GotoContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#Switch}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSwitch(@NotNull CParser.SwitchContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#LessExpression}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLessExpression(@NotNull CParser.LessExpressionContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#ConditionalExpression}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitConditionalExpression(@NotNull CParser.ConditionalExpressionContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#AndExpression}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAndExpression(@NotNull CParser.AndExpressionContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#structOrUnionSpecifier}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitStructOrUnionSpecifier(@NotNull CParser.StructOrUnionSpecifierContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#ShiftExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitShiftExpr(@NotNull CParser.ShiftExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#AndExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAndExpr(@NotNull CParser.AndExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#Do}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDo(@NotNull CParser.DoContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#gccDeclaratorExtension}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitGccDeclaratorExtension(@NotNull CParser.GccDeclaratorExtensionContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#gccAttributeList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitGccAttributeList(@NotNull CParser.GccAttributeListContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#enumeratorList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitEnumeratorList(@NotNull CParser.EnumeratorListContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#GotoUnary}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitGotoUnary(@NotNull CParser.GotoUnaryContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#compoundStatement}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCompoundStatement(@NotNull CParser.CompoundStatementContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#DeclareAndInitialize}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclareAndInitialize(@NotNull CParser.DeclareAndInitializeContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#Return}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitReturn(@NotNull CParser.ReturnContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#blockItem}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBlockItem(@NotNull CParser.BlockItemContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#PlusExpression}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPlusExpression(@NotNull CParser.PlusExpressionContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#typeName}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTypeName(@NotNull CParser.TypeNameContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#genericAssocList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitGenericAssocList(@NotNull CParser.GenericAssocListContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#InclusiveOrExpression}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitInclusiveOrExpression(@NotNull CParser.InclusiveOrExpressionContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#NotEqualExpression}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitNotEqualExpression(@NotNull CParser.NotEqualExpressionContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#functionDeclarator}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFunctionDeclarator(@NotNull CParser.FunctionDeclaratorContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#CastExpression}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCastExpression(@NotNull CParser.CastExpressionContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#CondExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCondExpr(@NotNull CParser.CondExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#SizeOfUnaryExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSizeOfUnaryExpr(@NotNull CParser.SizeOfUnaryExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#String}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitString(@NotNull CParser.StringContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#specifierQualifierList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSpecifierQualifierList(@NotNull CParser.SpecifierQualifierListContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#externalDeclaration}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExternalDeclaration(@NotNull CParser.ExternalDeclarationContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#initializer}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitInitializer(@NotNull CParser.InitializerContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#initDeclaratorList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitInitDeclaratorList(@NotNull CParser.InitDeclaratorListContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#AssignmentExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAssignmentExpr(@NotNull CParser.AssignmentExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#expression}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExpression(@NotNull CParser.ExpressionContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#extension2}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExtension2(@NotNull CParser.Extension2Context ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#extension1}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExtension1(@NotNull CParser.Extension1Context ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#ParameterDeclaration}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitParameterDeclaration(@NotNull CParser.ParameterDeclarationContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#MyCastExpression}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitMyCastExpression(@NotNull CParser.MyCastExpressionContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#InclusiveOrExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitInclusiveOrExpr(@NotNull CParser.InclusiveOrExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#parameterTypeList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitParameterTypeList(@NotNull CParser.ParameterTypeListContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#MyMultiplicationExpression}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitMyMultiplicationExpression(@NotNull CParser.MyMultiplicationExpressionContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#structOrUnion}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitStructOrUnion(@NotNull CParser.StructOrUnionContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#storageClassSpecifier}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitStorageClassSpecifier(@NotNull CParser.StorageClassSpecifierContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#PointerCallExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPointerCallExpr(@NotNull CParser.PointerCallExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#structDeclarator}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitStructDeclarator(@NotNull CParser.StructDeclaratorContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#enumerator}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitEnumerator(@NotNull CParser.EnumeratorContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#ShiftExpression}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitShiftExpression(@NotNull CParser.ShiftExpressionContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#blockItemList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBlockItemList(@NotNull CParser.BlockItemListContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#typedefNameSpeci}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTypedefNameSpeci(@NotNull CParser.TypedefNameSpeciContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#typedefName}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTypedefName(@NotNull CParser.TypedefNameContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#FunctionCallExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFunctionCallExpr(@NotNull CParser.FunctionCallExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#GenericSelectionExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitGenericSelectionExpr(@NotNull CParser.GenericSelectionExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#designatorList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDesignatorList(@NotNull CParser.DesignatorListContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#For_alt}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFor_alt(@NotNull CParser.For_altContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#functionDeclarator2}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFunctionDeclarator2(@NotNull CParser.FunctionDeclarator2Context ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#statement}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitStatement(@NotNull CParser.StatementContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#genericAssociation}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitGenericAssociation(@NotNull CParser.GenericAssociationContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#GreaterExpression}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitGreaterExpression(@NotNull CParser.GreaterExpressionContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#Default}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDefault(@NotNull CParser.DefaultContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#argument}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitArgument(@NotNull CParser.ArgumentContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#typeSpeci}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTypeSpeci(@NotNull CParser.TypeSpeciContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#MinusExpression}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitMinusExpression(@NotNull CParser.MinusExpressionContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#Case}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCase(@NotNull CParser.CaseContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#PrimExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPrimExpr(@NotNull CParser.PrimExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#LessOrEqualExpression}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLessOrEqualExpression(@NotNull CParser.LessOrEqualExpressionContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#identifier}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIdentifier(@NotNull CParser.IdentifierContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#structDeclaration}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitStructDeclaration(@NotNull CParser.StructDeclarationContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#enumSpecifier}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitEnumSpecifier(@NotNull CParser.EnumSpecifierContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#assignmentOperator}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAssignmentOperator(@NotNull CParser.AssignmentOperatorContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#SizeOfTypeExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSizeOfTypeExpr(@NotNull CParser.SizeOfTypeExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#declarationSpecifiers2}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclarationSpecifiers2(@NotNull CParser.DeclarationSpecifiers2Context ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#atomicTypeSpecifier}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAtomicTypeSpecifier(@NotNull CParser.AtomicTypeSpecifierContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#compilationUnit}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCompilationUnit(@NotNull CParser.CompilationUnitContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#lblstatement}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLblstatement(@NotNull CParser.LblstatementContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#directAbstractDeclarator}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDirectAbstractDeclarator(@NotNull CParser.DirectAbstractDeclaratorContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#identifierList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIdentifierList(@NotNull CParser.IdentifierListContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#expr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExpr(@NotNull CParser.ExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#PostfixExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPostfixExpr(@NotNull CParser.PostfixExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#atomicTypeSpeci}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAtomicTypeSpeci(@NotNull CParser.AtomicTypeSpeciContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#While}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitWhile(@NotNull CParser.WhileContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#translationUnit}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTranslationUnit(@NotNull CParser.TranslationUnitContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#BracketDeclarator1}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBracketDeclarator1(@NotNull CParser.BracketDeclarator1Context ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#PostPlusPlusExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPostPlusPlusExpr(@NotNull CParser.PostPlusPlusExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#BracketDeclarator2}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBracketDeclarator2(@NotNull CParser.BracketDeclarator2Context ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#BracketDeclarator3}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBracketDeclarator3(@NotNull CParser.BracketDeclarator3Context ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#BracketDeclarator4}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBracketDeclarator4(@NotNull CParser.BracketDeclarator4Context ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#alignmentSpeci}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAlignmentSpeci(@NotNull CParser.AlignmentSpeciContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#If}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIf(@NotNull CParser.IfContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#enumerationConstant}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitEnumerationConstant(@NotNull CParser.EnumerationConstantContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#gccAttribute}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitGccAttribute(@NotNull CParser.GccAttributeContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#listOfArgument}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitListOfArgument(@NotNull CParser.ListOfArgumentContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#typeQualifier}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTypeQualifier(@NotNull CParser.TypeQualifierContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#staticAssert}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitStaticAssert(@NotNull CParser.StaticAssertContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#DivisionExpression}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDivisionExpression(@NotNull CParser.DivisionExpressionContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#StructCallExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitStructCallExpr(@NotNull CParser.StructCallExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#idDeclarator}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIdDeclarator(@NotNull CParser.IdDeclaratorContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#TypeInit1}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTypeInit1(@NotNull CParser.TypeInit1Context ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#Constant}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitConstant(@NotNull CParser.ConstantContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#PlusPlusExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPlusPlusExpr(@NotNull CParser.PlusPlusExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#strucOrUnionSpeci}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitStrucOrUnionSpeci(@NotNull CParser.StrucOrUnionSpeciContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#abstractDeclarator}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAbstractDeclarator(@NotNull CParser.AbstractDeclaratorContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#DeclarationExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclarationExpr(@NotNull CParser.DeclarationExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#TypeInit2}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTypeInit2(@NotNull CParser.TypeInit2Context ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#functionSpecifier}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFunctionSpecifier(@NotNull CParser.FunctionSpecifierContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#structDeclaratorList}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitStructDeclaratorList(@NotNull CParser.StructDeclaratorListContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#AddressGCCExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAddressGCCExpr(@NotNull CParser.AddressGCCExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#Continue}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitContinue(@NotNull CParser.ContinueContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#CompoundExpression}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCompoundExpression(@NotNull CParser.CompoundExpressionContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#MinusMinusExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitMinusMinusExpr(@NotNull CParser.MinusMinusExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#PostMinusMinusExpr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPostMinusMinusExpr(@NotNull CParser.PostMinusMinusExprContext ctx);
	/**
	 * Visit a parse tree produced by {@link CParser#enumSpeci}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitEnumSpeci(@NotNull CParser.EnumSpeciContext ctx);
}
